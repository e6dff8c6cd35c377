/*
 * Describes one bottom bar entry; uriAction defaults to empty, and only title can be reassigned.
 */
package com.qp.domain.entities.bottomBar

data class MenuItem(
    var title: String,
    val icon: Int,
    val uriAction: String = "",
    val type: BottomBarItemType
)
