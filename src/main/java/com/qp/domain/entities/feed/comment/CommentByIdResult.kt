/*
 * Pairs a reply comment with its parent comment; both default to null.
 */
package com.qp.domain.entities.feed.comment

data class CommentByIdResult(
	var replyComment: CommentInfo? = null,
	var parentComment: CommentInfo? = null )
