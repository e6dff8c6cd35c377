/*
 * Maps the answer to a conversion click. It has status fields plus, under result, the recorded
 * event with its asset, user, event name and numeric eventRefId.
 */
package com.qp.data.network.dto.feed.conversion

import com.google.gson.annotations.SerializedName

/** Answer of the conversion-click event (`v1/activity-timeline/eventAction`). */
data class ProductConversionDto(
    @SerializedName("success")
    val success: Boolean? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("statusCode")
    val statusCode: Int? = null,

    @SerializedName("result")
    val result: ProductConversionDataDto? = null
)

/**
 * Has the same fields as ProductCTADataDto except productId.
 */
data class ProductConversionDataDto(
    @SerializedName("assetId")
    val assetId: String? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("event")
    val event: String? = null,

    @SerializedName("eventRefId")
    val eventRefId: Int? = null
)
