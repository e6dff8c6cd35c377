/*
 * Supplies the confirmation dialog's negative-button handler, whose only effect is dismissing the
 * dialog it was built with.
 */
package com.qp.creator.ui.square

import com.qp.presentation.dialog.CommonDialogVerticalButton

/**
 * Negative callback of confirmation dialog
 *
 * Dialog will be dismissed when clicked on the negative button
 */
class ConfirmDialogNegativeCallback(private val button: CommonDialogVerticalButton) :
    CommonDialogVerticalButton.NegativeCallback {
    override fun onclickNegative() {
        button.dismiss()
    }
}
