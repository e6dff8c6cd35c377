/*
 * Gson shape of a like answer: success, message and the likeCount under data; unlike its
 * neighbours it does not extend BaseResponseDto.
 */
package com.qp.data.network.dto.notification

import com.google.gson.annotations.SerializedName

data class LikePostResponseDto(
    @SerializedName("data")
    val data: LikePostResponseDataDto? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("success")
    val success: Boolean? = null
)

data class LikePostResponseDataDto(
    @SerializedName("likeCount")
    val likeCount: Int? = null
)
