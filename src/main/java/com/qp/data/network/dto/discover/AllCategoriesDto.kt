/*
 * Reads the all-categories answer.
 */
package com.qp.data.network.dto.discover

import com.google.gson.annotations.SerializedName

/**
 * This answer does not extend BaseResponseDto and carries message, statusCode and success itself.
 * data defaults to an empty list when absent.
 */
data class AllCategoriesDto(
    @SerializedName("data")
    val data: List<AllCategoriesWidgetDto> = emptyList(),

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("statusCode")
    val statusCode: Int? = null,

    @SerializedName("success")
    val success: Boolean? = null
)
