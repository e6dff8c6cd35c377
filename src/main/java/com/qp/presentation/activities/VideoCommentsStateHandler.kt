/*
 * Sends comment-list view states to the one-argument onVideoCommentViewState overload, whereas the
 * reply handler also passes a comment and a position.
 */
package com.qp.presentation.activities

import com.qp.presentation.viewstate.VideoCommentsViewState

internal class VideoCommentsStateHandler(
        private val activity: VideoDetailActivity
) : suspend (VideoCommentsViewState)
-> Unit {

    override suspend fun invoke(videoCommentsVs: VideoCommentsViewState) {
        activity.onVideoCommentViewState(videoCommentsVs)
    }
}
