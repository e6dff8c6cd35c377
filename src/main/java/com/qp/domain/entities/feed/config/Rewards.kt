/*
 * Both flags default to false, so unspecified rewards stay disabled and hidden on discover.
 */
package com.qp.domain.entities.feed.config

data class Rewards(
    val enable: Boolean = false,
    val showOnDiscover: Boolean = false
)
