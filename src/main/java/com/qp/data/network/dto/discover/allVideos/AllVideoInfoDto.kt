package com.qp.data.network.dto.discover.allVideos

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto
import com.qp.data.network.dto.feed.VideoDto

data class AllVideoInfoDto(
    @SerializedName("data")
    val data: AllVideoInfoDataDto? = null,

    @SerializedName("page")
    val page: Int? = null,

    @SerializedName("perPage")
    val perPage: Int? = null,

    @SerializedName("total")
    val total: Int? = null
) : BaseResponseDto()

data class AllVideoInfoDataDto(
    @SerializedName("videos")
    val videos: List<VideoDto>? = null
)
