/*
 * The VAST properties of an ad, as the ad server declared them.
 */
package com.ixletor.vstb7.player.ad

data class AdVASTProperties(
    val adId: String? = null,
    val adServingId: String? = null,
    val adSystem: String? = null,
    val adTitle: String? = null,
    val advertiser: String? = null,
    val category: String? = null,
    val creativeId: String? = null,
    val description: String? = null,
    val expires: String? = null,
    val pricing: String? = null,
    val survey: String? = null
)
