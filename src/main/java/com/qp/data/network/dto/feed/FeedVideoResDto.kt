/*
 * Maps one page of feed videos, read from the JSON key result.
 */
package com.qp.data.network.dto.feed

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

/**
 * The paging Ints default to 0, while result stays null when absent rather than becoming an empty
 * list.
 */
data class FeedVideoResDto(
    @SerializedName("page")
    val page: Int = 0,

    @SerializedName("perPage")
    val perPage: Int = 0,

    @SerializedName("result")
    val result: List<VideoDto>? = null,

    @SerializedName("total")
    val total: Int = 0
) : BaseResponseDto()
