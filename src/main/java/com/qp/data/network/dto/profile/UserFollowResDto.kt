/*
 * Answer to a follow call: success, message and statusCode, with no data and no BaseResponseDto.
 */
package com.qp.data.network.dto.profile

import com.google.gson.annotations.SerializedName

data class UserFollowResDto(
    @SerializedName("message")
    val message: String? = null,

    @SerializedName("statusCode")
    val statusCode: Int? = null,

    @SerializedName("success")
    val success: Boolean? = null
)
