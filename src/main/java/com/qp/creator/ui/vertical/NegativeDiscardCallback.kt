/*
 * Negative button of the discard dialog: it only dismisses the dialog and leaves the creator
 * screen open.
 */
package com.qp.creator.ui.vertical

import com.qp.presentation.dialog.CommonDialogButton

class NegativeDiscardCallback(private val button: CommonDialogButton) :
    CommonDialogButton.NegativeCallback {
    override fun onclickNegative() {
        button.dismiss()
    }

}
