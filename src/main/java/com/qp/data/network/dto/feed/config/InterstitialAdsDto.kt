/*
 * Holds the interstitial-ads section of the feed config as Gson parses it; every field defaults to
 * null, so a missing key reads as null.
 */
package com.qp.data.network.dto.feed.config

import com.google.gson.annotations.SerializedName

data class InterstitialAdsDto(
    @SerializedName("cases")
    val cases: CasesDto? = null,
    @SerializedName("configurationSettings")
    val configurationSettings: List<ConfigurationSettingDto>? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("platformConfigurations")
    val platformConfigurations: PlatformConfigurationsDto? = null
)
