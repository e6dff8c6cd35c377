/*
 * Negative-button callback for the block-user confirmation dialog; clicking it only dismisses the
 * dialog.
 */
package com.qp.presentation.activities

import com.qp.presentation.dialog.CommonDialogVerticalButton

class ConfirmBlockUserNegativeCallback(private val commonDialog: CommonDialogVerticalButton) : CommonDialogVerticalButton.NegativeCallback {
    override fun onclickNegative() {
        commonDialog.dismiss()
    }

}
