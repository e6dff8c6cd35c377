/*
 * Pairs banner and native ad settings, each defaulting to an empty instance.
 */
package com.qp.domain.entities.feed.config

data class GamData(
    val bannerAds: BannerAds = BannerAds(),
    val nativeAds: GamNativeData = GamNativeData()
)
