/*
 * Gson model of ad settings: banner nests per-screen settings, while interstitial and native map
 * directly to platform configurations.
 */
package com.qp.data.network.dto.feed.config

import com.google.gson.annotations.SerializedName

data class AdmobDto(
	@SerializedName("banner")
	val bannerAds: BannerAdsDto? = null,

	@SerializedName("interstitial")
	val interstitialAds: PlatformConfigurationsDto? = null,

	@SerializedName("native")
	val nativeAds: PlatformConfigurationsDto? = null
)
