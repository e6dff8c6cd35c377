/*
 * Gson shape of a comment-post answer: success, message, a numeric statusCode and a
 * PostCommentDataDto under data, all nullable.
 */
package com.qp.data.network.dto.notification

import com.google.gson.annotations.SerializedName

data class PostCommentResponseDto(
    @SerializedName("data")
    val data: PostCommentDataDto? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("statusCode")
    val statusCode: Int? = null,

    @SerializedName("success")
    val success: Boolean? = null
)
