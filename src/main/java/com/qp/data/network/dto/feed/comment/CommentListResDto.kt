/*
 * Gson reads one page of comments into this class, with page, perPage and total counters. The list
 * comes under the key result and the count under the capitalized key CommentCount.
 */
package com.qp.data.network.dto.feed.comment

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

/**
 * Every field stays null when its key is missing, including the comments list.
 */
data class CommentListResDto(

    @SerializedName("result")
    val comments: List<CommentInfoDto>? = null,

    @SerializedName("page")
    val page: Int? = null,

    @SerializedName("perPage")
    val perPage: Int? = null,

    @SerializedName("total")
    val total: Int? = null,

    @SerializedName("CommentCount")
    val commentCount: Int? = null

) : BaseResponseDto()
