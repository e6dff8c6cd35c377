/*
 * Groups comment query parameters; only limit and offset must be given, and the rest have
 * defaults.
 */
package com.qp.domain.entities.feed.comment

data class  CommentParams(
	val topicId: String = "",
	val limit: Int,
	val offset: Int,
	val postId: String = "",
	val parentCommentId: String = "",
	val replyCommentId: String = "",
	val sort: Boolean = false,
	val deleted: Int = 0
)
