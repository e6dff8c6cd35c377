/*
 * Gson response wrapper reading the "result" object as a CommentInfoDto beside inherited base
 * fields.
 */
package com.qp.data.network.dto.feed.comment

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class PostCommentResDto(
	@SerializedName("result")
	val postCommentDto: CommentInfoDto? = null
): BaseResponseDto()
