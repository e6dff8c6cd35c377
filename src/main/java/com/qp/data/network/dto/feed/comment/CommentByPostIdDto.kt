/*
 * Gson reads a success flag and a reply/parent comment pair here; each field stays null when the
 * JSON omits it.
 */
package com.qp.data.network.dto.feed.comment

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class CommentByPostIdDto(

	@SerializedName("success")
	var success: Boolean? = null,

	@SerializedName("result")
	var result: CommentByIdResultDto? = null
) : BaseResponseDto()
