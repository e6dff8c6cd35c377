/*
 * Holds per-platform distribution link strings for Android, iOS and web, each null when absent.
 */
package com.qp.data.network.dto.feed.config

import com.google.gson.annotations.SerializedName

data class DistributionLinksDto(
    @SerializedName("android") val android: String? = null,
    @SerializedName("ios") val ios: String? = null,
    @SerializedName("web") val web: String? = null
)
