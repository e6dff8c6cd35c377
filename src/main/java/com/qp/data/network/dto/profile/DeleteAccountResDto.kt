/*
 * Models the delete-account reply as flat success, statusCode and message fields, without
 * extending BaseResponseDto.
 */
package com.qp.data.network.dto.profile

import com.google.gson.annotations.SerializedName

data class DeleteAccountResDto(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("statusCode")
    val statusCode: Int? = null,
    @SerializedName("message")
    val message: String? = null
)
