/*
 * Passes a post-comment view state directly to onPostCommentViewState.
 */
package com.qp.presentation.activities

import com.qp.presentation.viewstate.PostCommentViewState

internal suspend fun CommentActivity.handlePostCommentViewState(state: PostCommentViewState) {
  onPostCommentViewState(state)
}
