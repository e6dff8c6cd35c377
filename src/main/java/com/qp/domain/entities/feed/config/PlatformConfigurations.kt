/*
 * Ad platform identifiers and placement, with strings defaulting to empty and afterItem to -1.
 */
package com.qp.domain.entities.feed.config

data class PlatformConfigurations(
    val adAppId: String = "",
    val adId: String = "",
    val adPlatform: String = "",
    val adType: String = "",
    val afterItem: Int = -1
)
