/*
 * The negative button action only dismisses the dialog and changes no cover state.
 */
package com.qp.creator.ui.vertical

import com.qp.presentation.dialog.CommonDialogButton

class UpdateCoverNegativeCallback(
    private val button: CommonDialogButton,
) : CommonDialogButton.NegativeCallback {

    override fun onclickNegative() {
        button.dismiss()
    }
}
