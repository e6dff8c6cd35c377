/*
 * Handles the positive button of the delete confirmation dialog. It closes the dialog first, then
 * asks the sheet to delete the comment described by the request at the stored position.
 */
package com.qp.feed.vertical

import com.qp.domain.entities.feed.comment.EditCommentReqDto
import com.qp.presentation.dialog.CommonDialogVerticalButton

class DeleteConfirmCallback(
    private val button: CommonDialogVerticalButton,
    private val sheet: VerticalCommentBottomSheet,
    private val dto: EditCommentReqDto,
    private val position: Int
): CommonDialogVerticalButton.PositiveCallback {

    override fun onclickPositive() {
        button.dismiss()
        sheet.deleteComment(dto, position)
    }
}
