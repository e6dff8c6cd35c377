/*
 * The turn-off-sharing dialog's cancel button only closes the dialog and changes no other state.
 */
package com.qp.creator.ui.square

import com.qp.presentation.dialog.CommonDialogVerticalButton

internal class TurnOffSharingNegativeCallback(
    private val button: CommonDialogVerticalButton
) :
    CommonDialogVerticalButton.NegativeCallback {
    @Override
    override fun onclickNegative() {
        button.dismiss()
    }
}
