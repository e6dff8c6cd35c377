/*
 * Maps the all-videos answer, with paging numbers at the top level and the matched videos and
 * hashtags under data.
 */
package com.qp.data.network.dto.discover.allVideos

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto
import com.qp.data.network.dto.feed.VideoDto

/**
 * page, perPage and total are non-null Ints defaulting to 0, so a missing key reads as 0.
 */
data class AllVideoInfoDto(
    @SerializedName("data")
    val data: AllVideoInfoDataDto? = null,

    @SerializedName("page")
    val page: Int = 0,

    @SerializedName("perPage")
    val perPage: Int = 0,

    @SerializedName("total")
    val total: Int = 0
) : BaseResponseDto()

/**
 * Both lists default to empty, so a missing key yields no items instead of null.
 */
data class AllVideoInfoDataDto(
    @SerializedName("videos")
    val videos: List<VideoDto> = emptyList(),

    @SerializedName("hashtags")
    val hashtags: List<HashtagItemDto> = emptyList()
)
