/*
 * Forwards a VideoCommentsViewState with a CommentInfo and its adapter position to the
 * three-argument onVideoCommentViewState overload, unlike the single-argument call
 * handleMoreCommentsViewState makes.
 */
package com.qp.presentation.activities

import com.qp.domain.entities.feed.comment.CommentInfo
import com.qp.presentation.viewstate.VideoCommentsViewState

internal suspend fun CommentActivity.handleReplyCommentsViewState(state: VideoCommentsViewState,
                                                                  commentInfo: CommentInfo,
                                                                  adapterPosition: Int) {
  onVideoCommentViewState(state, commentInfo, adapterPosition)

}
