/*
 * Holds a position, a screen name and an enable flag for one setting, and none of them has a
 * default.
 */
package com.qp.domain.entities.feed.config

data class ConfigurationSetting(
    val position: Int,
    val screen: String,
    val enable: Boolean
)
