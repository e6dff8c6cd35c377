/*
 * Routes reply-posting view states to onPostCommentViewState, so replies and top-level comments
 * share one handling path in the activity.
 */
package com.qp.presentation.activities

import com.qp.presentation.viewstate.PostCommentViewState

internal class PostReplyStateHandler(
        private val activity: VideoDetailActivity
) : suspend (PostCommentViewState)
-> Unit {

    override suspend fun invoke(postCommentVs: PostCommentViewState) {
        activity.onPostCommentViewState(postCommentVs)
    }
}
