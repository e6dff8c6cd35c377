package com.qp.data.network.dto.discover.hashtag

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto
import com.qp.data.network.dto.hashtagDetail.HashtagDetailsDataDto

data class DiscoverHashtagInfoDto(
    @SerializedName("data")
    val data: List<HashtagDetailsDataDto> = emptyList()
) : BaseResponseDto()
