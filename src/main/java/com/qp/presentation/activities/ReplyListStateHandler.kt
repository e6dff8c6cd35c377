/*
 * Sends reply-list view states to the onVideoCommentViewState overload that also takes the parent
 * CommentInfo and its position, both fixed when this handler is built.
 */
package com.qp.presentation.activities

import com.qp.domain.entities.feed.comment.CommentInfo
import com.qp.presentation.viewstate.VideoCommentsViewState

internal class ReplyListStateHandler(
        private val activity: VideoDetailActivity,
        private val commentInfo: CommentInfo,
        private val position: Int
) : suspend (VideoCommentsViewState)
-> Unit {

    override suspend fun invoke(videoCommentsVs: VideoCommentsViewState) {
        activity.onVideoCommentViewState(videoCommentsVs, commentInfo, position)
    }
}
