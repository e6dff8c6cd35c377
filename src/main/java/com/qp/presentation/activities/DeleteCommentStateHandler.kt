/*
 * Relays each delete-comment view state to VideoDetailActivity with the child position, parent
 * position and reply count fixed when this handler was created.
 */
package com.qp.presentation.activities

import com.qp.presentation.viewstate.DeleteCommentViewState

internal class DeleteCommentStateHandler(
        private val activity: VideoDetailActivity,
        private val childPosition: Int,
        private val parentPosition: Int,
        private val replyCount: Int
) : suspend (DeleteCommentViewState) -> Unit {
    override suspend fun invoke(vs: DeleteCommentViewState) {
        activity.onDeleteCommentViewState(vs, childPosition, parentPosition, replyCount)
    }
}
