/*
 * BaseResponse subtype carrying a success flag and an optional comment lookup result, both
 * defaulting to null.
 */
package com.qp.domain.entities.feed.comment

import com.qp.domain.entities.commonResponse.BaseResponse

data class CommentByPostId(
	var success: Boolean? = null,
	var result: CommentByIdResult? = null
) : BaseResponse()
