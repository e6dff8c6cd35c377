/*
 * Two nullable lists of user ids, which are both empty when built in Kotlin without arguments.
 */
package com.qp.domain.entities.profile

data class BlockedUserIds(
    val blockedByUser : List<String>? = listOf(),
    val blockedUser: List<String>? = listOf()
)
