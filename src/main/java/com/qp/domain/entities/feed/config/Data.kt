/*
 * Groups a feed config's ad settings with download and share strings.
 */
package com.qp.domain.entities.feed.config

data class Data(
    val adsData: AdsData,
    val download: String,
    val share: String
)
