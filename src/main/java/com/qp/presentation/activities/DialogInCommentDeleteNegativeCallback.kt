/*
 * Negative-button callback for the comment-delete dialog; a click only dismisses the dialog and
 * does nothing else.
 */
package com.qp.presentation.activities

import com.qp.presentation.dialog.CommonDialogVerticalButton

class DialogInCommentDeleteNegativeCallback(private val commonDialog: CommonDialogVerticalButton) : CommonDialogVerticalButton.NegativeCallback {
    override fun onclickNegative() {
        commonDialog.dismiss()
    }

}
