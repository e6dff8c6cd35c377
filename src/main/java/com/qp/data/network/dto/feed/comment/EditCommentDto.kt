/*
 * Gson model pairing a post id with raw comment text, both nullable.
 */
package com.qp.data.network.dto.feed.comment

import com.google.gson.annotations.SerializedName

data class EditCommentDto(
	@SerializedName("postId")
	val postId: String? = null,

	@SerializedName("raw")
	val raw: String? = null
)
