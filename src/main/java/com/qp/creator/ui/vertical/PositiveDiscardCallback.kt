/*
 * Positive button of the discard dialog: it dismisses the dialog, then closes the creator screen.
 */
package com.qp.creator.ui.vertical

import com.qp.presentation.dialog.CommonDialogButton

class PositiveDiscardCallback(
    private val button: CommonDialogButton,
    private val fragment: VerticalCreatorFragment
) : CommonDialogButton.PositiveCallback {
    override fun onclickPositive() {
        button.dismiss()
        fragment.closeScreen()
    }
}
