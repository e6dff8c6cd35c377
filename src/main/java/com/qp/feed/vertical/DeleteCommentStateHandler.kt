/*
 * Forwards each delete-comment view state to the comment sheet, together with the list position
 * captured when the handler was built.
 */
package com.qp.feed.vertical

import com.qp.presentation.viewstate.DeleteCommentViewState

class DeleteCommentStateHandler(
    private val sheet: VerticalCommentBottomSheet,
    private val position: Int
) : suspend (DeleteCommentViewState) -> Unit {

    override suspend fun invoke(deleteCommentState: DeleteCommentViewState) {
        sheet.onDeleteCommentViewState(deleteCommentState, position)
    }
}
