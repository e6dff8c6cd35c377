/*
 * Holds two boolean flags defaulting to false and an integer defaulting to zero.
 */
package com.qp.domain.entities.feed.config

data class Cases(
    val bringToForeground: Boolean = false,
    val screenSwitch: Boolean = false,
    val value: Int = 0
)
