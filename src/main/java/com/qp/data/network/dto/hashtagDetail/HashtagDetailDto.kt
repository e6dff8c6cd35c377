/*
 * Reads one hashtag's details, nested as data.hashtag.
 */
package com.qp.data.network.dto.hashtagDetail

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class HashtagDetailDto(
    @SerializedName("data")
    val data: HashtagDetailDataDto? = null
) : BaseResponseDto()

data class HashtagDetailDataDto(
    @SerializedName("hashtag")
    val hashtag: HashtagDetailsDataDto? = null
)
