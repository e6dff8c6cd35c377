/*
 * Reads a video event answer.
 */
package com.qp.data.network.dto.feed.event

import com.google.gson.annotations.SerializedName

/**
 * The recorded event comes back under the JSON key result as a ProductCTADataDto.
 */
data class VideoEventResDto(
    @SerializedName("message")
    val message: String? = null,

    @SerializedName("result")
    val result: ProductCTADataDto? = null,

    @SerializedName("statusCode")
    val statusCode: Int? = null,

    @SerializedName("success")
    val success: Boolean? = null
)
