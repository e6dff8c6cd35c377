/*
 * Request body that Gson maps to the JSON keys event, eventRefId and assetId, linking an event to
 * an asset.
 */
package com.qp.domain.entities.feed.timeLine

import com.google.gson.annotations.SerializedName

data class ProductConversionRequest(
    @SerializedName("event")
    val event: String,
    @SerializedName("eventRefId")
    val eventRefId: Int,
    @SerializedName("assetId")
    val assetId: String,
)
