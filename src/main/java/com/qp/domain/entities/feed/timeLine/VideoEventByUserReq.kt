/*
 * Describes a user's event on one asset, mapped to JSON keys by Gson; duration and product-id
 * default to null when omitted.
 */
package com.qp.domain.entities.feed.timeLine

import com.google.gson.annotations.SerializedName

data class VideoEventByUserReq(
    @SerializedName("event") val event: String,
    @SerializedName("assetId") val assetId: String,
    @SerializedName("metakeys") val metakeys: MetakeyData,
    @SerializedName("duration") val duration: Int?=null,
    @SerializedName("product-id") val productId: String?=null,
)
