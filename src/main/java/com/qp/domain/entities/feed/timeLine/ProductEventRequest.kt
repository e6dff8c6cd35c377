/*
 * Request body that Gson maps to the JSON keys event, productId and assetId, all of them
 * non-nullable strings.
 */
package com.qp.domain.entities.feed.timeLine

import com.google.gson.annotations.SerializedName

data class ProductEventRequest(
    @SerializedName("event")
    val event: String,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("assetId")
    val assetId: String,
)
