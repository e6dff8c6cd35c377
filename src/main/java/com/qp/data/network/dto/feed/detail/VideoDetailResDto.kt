/*
 * Maps a video's detail answer. data holds the video under videoData and its comments as
 * CommentInfoDto under posts, with paging numbers beside them.
 */
package com.qp.data.network.dto.feed.detail

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.feed.comment.CommentInfoDto

/**
 * Does not extend BaseResponseDto, and carries message and success itself with no statusCode.
 */
data class VideoDetailResDto(
    @SerializedName("data")
    val data: VideoDetailDataDto? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("page")
    val page: Int? = null,

    @SerializedName("perPage")
    val perPage: Int? = null,

    @SerializedName("success")
    val success: Boolean? = null,

    @SerializedName("total")
    val total: Int? = null
)

/**
 * posts and videoData are null independently, so one can be present without the other.
 */
data class VideoDetailDataDto(
    @SerializedName("posts")
    val posts: List<CommentInfoDto>? = null,

    @SerializedName("videoData")
    val videoData: VideoDetailDto? = null
)
