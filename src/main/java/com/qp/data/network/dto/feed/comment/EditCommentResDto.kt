/*
 * Gson response wrapper whose "result" object deserializes into an EditCommentDto, beside the
 * inherited base response fields.
 */
package com.qp.data.network.dto.feed.comment

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class EditCommentResDto(
	@SerializedName("result")
	val editCommentDto: EditCommentDto? = null
): BaseResponseDto()
