package com.qp.data.network.dto.notification

import com.google.gson.annotations.SerializedName

/** Body of `v1/creator/v2/comment`. */
data class PostCommentRequestDto(
    @SerializedName("topicId")
    val topicId: String,

    @SerializedName("assetId")
    val assetId: String,

    @SerializedName("userId")
    val userId: String,

    @SerializedName("textRaw")
    val textRaw: String
)
