/*
 * Groups AdMob settings: banner slots per screen, plus interstitial and native configurations.
 */
package com.qp.domain.entities.feed.config

data class AdmobData(
    val bannerAds: BannerAds = BannerAds(),
    val interstitialAds: PlatformConfigurations = PlatformConfigurations(),
    val nativeAds: PlatformConfigurations = PlatformConfigurations()
)
