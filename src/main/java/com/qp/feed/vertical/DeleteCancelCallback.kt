/*
 * Closes the delete confirmation dialog when its negative button is tapped, and does nothing else.
 */
package com.qp.feed.vertical

import com.qp.presentation.dialog.CommonDialogVerticalButton

class DeleteCancelCallback(
    private val button: CommonDialogVerticalButton
): CommonDialogVerticalButton.NegativeCallback {

    override fun onclickNegative() {
       button.dismiss()
    }
}
