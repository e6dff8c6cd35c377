/*
 * Gson reads the comment returned under the key result into postCommentDto; it stays null when
 * that key is absent.
 */
package com.qp.data.network.dto.feed.comment

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class DeleteCommentResDto(

    @SerializedName("result")
    val postCommentDto: CommentInfoDto? = null

) : BaseResponseDto()
