/*
 * Describes one ad placement: platform, app and ad ids, ad type, and the feed item it follows; all
 * fields default to null.
 */
package com.qp.data.network.dto.feed.config

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.qp.data.network.utils.IntOrStringDeserializer

data class PlatformConfigurationsDto(
    @SerializedName("adAppId")
    val adAppId: String? = null,

    @SerializedName("adId")
    val adId: String? = null,

    @SerializedName("adPlatform")
    val adPlatform: String? = null,

    @SerializedName("adType")
    val adType: String? = null,

    @SerializedName("afterItem")
    @JsonAdapter(IntOrStringDeserializer::class)
    val afterItem: Int? = null
)
