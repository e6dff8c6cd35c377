/*
 * Passes a delete-comment view state, plus the child position, parent position and reply count,
 * straight to CommentActivity's onDeleteCommentViewState.
 */
package com.qp.presentation.activities

import com.qp.presentation.viewstate.DeleteCommentViewState

internal suspend fun CommentActivity.handleDeleteCommentViewState(
    state: DeleteCommentViewState,
    childPosition: Int,
    parentPosition: Int,
    replyCount: Int) {
  onDeleteCommentViewState(state, childPosition, parentPosition, replyCount)
}
