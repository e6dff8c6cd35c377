/*
 * Holds the event record returned for a product call-to-action, with its asset, product, user,
 * event name and eventRefId.
 */
package com.qp.data.network.dto.feed.event

import com.google.gson.annotations.SerializedName

data class ProductCTADataDto(
    @SerializedName("assetId")
    val assetId: String? = null,

    @SerializedName("event")
    val event: String? = null,

    @SerializedName("eventRefId")
    val eventRefId: Int? = null,

    @SerializedName("productId")
    val productId: String? = null,

    @SerializedName("userId")
    val userId: String? = null
)
