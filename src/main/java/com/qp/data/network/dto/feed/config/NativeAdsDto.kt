/*
 * Holds the native-ads section of the feed config; it has the interstitial form's fields except
 * cases, and missing keys read as null.
 */
package com.qp.data.network.dto.feed.config

import com.google.gson.annotations.SerializedName

data class NativeAdsDto(

    @SerializedName("configurationSettings")
    val configurationSettings: List<ConfigurationSettingDto>? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("platformConfigurations")
    val platformConfigurations: PlatformConfigurationsDto? = null
)
