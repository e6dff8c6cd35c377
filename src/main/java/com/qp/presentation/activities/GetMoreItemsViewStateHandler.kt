/*
 * Passes a VideoCommentsViewState straight to CommentActivity's single-argument
 * onVideoCommentViewState overload.
 */
package com.qp.presentation.activities

import com.qp.presentation.viewstate.VideoCommentsViewState

internal suspend fun CommentActivity.handleMoreCommentsViewState(state: VideoCommentsViewState) {
  onVideoCommentViewState(state)
}
