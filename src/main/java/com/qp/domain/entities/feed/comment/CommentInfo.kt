/*
 * Models one comment or reply: its text, author details and counts, plus state for paging the
 * replies nested under it.
 */
package com.qp.domain.entities.feed.comment

/**
 * Replies nest recursively in replyList; currentPage starts at 1 and scrollToPosition at -1, and
 * limit, fixed at 3 by default, is the only immutable property.
 */
data class CommentInfo(
	var description: String,
	var fullName: String,
	var postId: String,
	var commentRefId: Int,
	var profileImageUrl: String,
	var userId: String,
	var userName: String,
	var replyCount: Int,
	var displayReplyCount: Int,
	var replyList: MutableList<CommentInfo> = mutableListOf(),
	var currentPage: Int = 1,
	val limit: Int = 3,
	var scrollToPosition: Int = -1,
	var isFocused: Boolean = false,
	var createdAt: String = "",
	var updatedAt: String = "",
	var likeCount: Int = 0,
	var isFirstComment: Boolean = false,
	var isReplay: Boolean = false,
	var isResentCreatedReplay: Boolean = false,
)
