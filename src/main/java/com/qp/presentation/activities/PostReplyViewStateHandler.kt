/*
 * Sends this state to the same onPostCommentViewState handler that handlePostCommentViewState
 * uses.
 */
package com.qp.presentation.activities

import com.qp.presentation.viewstate.PostCommentViewState

internal suspend fun CommentActivity.handlePostReplyViewState(state: PostCommentViewState) {
  onPostCommentViewState(state)
}
