/*
 * Maps a paged video list whose videos sit one level deeper, under result.videos.
 */
package com.qp.data.network.dto.feed.meta

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto
import com.qp.data.network.dto.feed.VideoDto

/**
 * The paging Ints default to 0 when absent, and result and its videos list are both nullable.
 */
data class MetaVideoDto(
    @SerializedName("page")
    val page: Int = 0,

    @SerializedName("perPage")
    val perPage: Int = 0,

    @SerializedName("result")
    val result: MetaVideoResultDto? = null,

    @SerializedName("total")
    val total: Int = 0
) : BaseResponseDto()

data class MetaVideoResultDto(
    @SerializedName("videos")
    val videos: List<VideoDto>? = null
)
