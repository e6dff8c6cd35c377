/*
 * Reads a like answer.
 */
package com.qp.data.network.dto.feed.like

import com.google.gson.annotations.SerializedName

/**
 * The like count sits under the JSON key likeInfoDto, nested in VideoLikeLikeInfoDtoDto, with
 * success, message and statusCode alongside it.
 */
data class VideoLikeResDto(
    @SerializedName("likeInfoDto")
    val likeInfoDto: VideoLikeLikeInfoDtoDto? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("statusCode")
    val statusCode: Int? = null,

    @SerializedName("success")
    val success: Boolean? = null
)

data class VideoLikeLikeInfoDtoDto(
    @SerializedName("likeCount")
    val likeCount: Int? = null
)
