/*
 * Passes post-comment view states straight to VideoDetailActivity.onPostCommentViewState, the same
 * method the reply-posting handler calls.
 */
package com.qp.presentation.activities

import com.qp.presentation.viewstate.PostCommentViewState

internal class PostCommentStateHandler(
        private val activity: VideoDetailActivity
) : suspend (PostCommentViewState) -> Unit {

    override suspend fun invoke(postCommentVs: PostCommentViewState) {
        activity.onPostCommentViewState(postCommentVs)
    }
}
