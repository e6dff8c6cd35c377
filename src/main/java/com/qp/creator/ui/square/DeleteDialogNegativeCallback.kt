/*
 * Cancelling the delete prompt only closes the dialog, and the shared content list is left
 * unchanged.
 */
package com.qp.creator.ui.square

import com.qp.presentation.dialog.CommonDialogVerticalButton

/**
 * Negative callback of delete confirmation dialog
 *
 * Dialog will be dismissed when clicked on the negative button
 */
class DeleteDialogNegativeCallback(private val dialog: CommonDialogVerticalButton): CommonDialogVerticalButton.NegativeCallback {
    override fun onclickNegative() {
        dialog.dismiss()
    }
}
