package com.qp.data.network.dto.feed.meta

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto
import com.qp.data.network.dto.feed.VideoDto

data class MetaVideoDto(
    @SerializedName("page")
    val page: Int? = null,

    @SerializedName("perPage")
    val perPage: Int? = null,

    @SerializedName("result")
    val result: MetaVideoResultDto? = null,

    @SerializedName("total")
    val total: Int? = null
) : BaseResponseDto()

data class MetaVideoResultDto(
    @SerializedName("videos")
    val videos: List<VideoDto>? = null
)
