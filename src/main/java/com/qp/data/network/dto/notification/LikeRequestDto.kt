package com.qp.data.network.dto.notification

import com.google.gson.annotations.SerializedName

/** Body of `v1/creator/like`; like is true to like, false to unlike. */
data class LikeRequestDto(
    @SerializedName("videoId")
    val videoId: String,

    @SerializedName("userId")
    val userId: String,

    @SerializedName("like")
    val like: Boolean
)
