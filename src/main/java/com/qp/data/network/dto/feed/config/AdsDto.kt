package com.qp.data.network.dto.feed.config

import com.google.gson.annotations.SerializedName

/** The ad settings of the configuration: AdMob placements and Google Ad Manager placements. */
data class AdsDto(
    @SerializedName("admob")
    val admob: AdmobDto? = null,

    @SerializedName("gam")
    val gam: GamDto? = null
)

data class GamDto(
    @SerializedName("bannerAds")
    val bannerAds: BannerAdsDto? = null,

    @SerializedName("nativeAds")
    val nativeAds: GamNativeDto? = null
)
