/*
 * Negative-button callback that just dismisses the given CommonDialogVerticalButton and changes
 * nothing else.
 */
package com.qp.presentation.activities

import com.qp.presentation.dialog.CommonDialogVerticalButton

class ShowConfirmBlockUserNegativeCallback (private val commonDialog: CommonDialogVerticalButton): CommonDialogVerticalButton.NegativeCallback {
  override fun onclickNegative() {
    commonDialog.dismiss()
  }
}
