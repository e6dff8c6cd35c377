/*
 * Negative-button callback that only dismisses the CommonDialogVerticalButton given to its
 * constructor, taking no other action.
 */
package com.qp.presentation.activities

import com.qp.presentation.dialog.CommonDialogVerticalButton

class DialogInCommentDeleteCaseNegativeCallback(private val commonDialog: CommonDialogVerticalButton) : CommonDialogVerticalButton.NegativeCallback {
  override fun onclickNegative() {
    commonDialog.dismiss()
  }
}
