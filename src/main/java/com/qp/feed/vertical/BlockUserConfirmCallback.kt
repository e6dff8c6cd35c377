/*
 * On confirming the block dialog, asks the sheet to block the comment's author, then closes the
 * dialog. The block request is issued before the dismissal.
 */
package com.qp.feed.vertical

import com.qp.domain.entities.feed.comment.CommentInfo
import com.qp.presentation.dialog.CommonDialogVerticalButton

class BlockUserConfirmCallback(
    private val sheet: VerticalCommentBottomSheet,
    private val comment: CommentInfo,
    private val button: CommonDialogVerticalButton
): CommonDialogVerticalButton.PositiveCallback {

    override fun onclickPositive() {
        sheet.blockUser(comment.userId)
        button.dismiss()
    }
}
