/*
 * Puts the JSON "result" array of HashtagRecentDataDto into data, next to the fields it inherits
 * from BaseResponseDto.
 */
package com.qp.data.network.dto.hashtagDetail

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class HashtagRecentDto(
    @SerializedName("result")
    val data: List<HashtagRecentDataDto>? = null,
) : BaseResponseDto()
