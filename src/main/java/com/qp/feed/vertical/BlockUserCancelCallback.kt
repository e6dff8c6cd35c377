/*
 * Closes the block-user confirmation dialog when its negative button is tapped, without blocking
 * anyone.
 */
package com.qp.feed.vertical

import com.qp.presentation.dialog.CommonDialogVerticalButton

class BlockUserCancelCallback(
    private val button: CommonDialogVerticalButton
) : CommonDialogVerticalButton.NegativeCallback {
    override fun onclickNegative() {
        button.dismiss()
    }
}
