/*
 * The update-cover dialog's cancel button only closes the dialog, so the current cover stays in
 * place.
 */
package com.qp.creator.ui.square

import com.qp.presentation.dialog.CommonDialogVerticalButton

internal class UpdateCoverNegativeCallback(
    private val button: CommonDialogVerticalButton
) :
    CommonDialogVerticalButton.NegativeCallback {
    @Override
    override fun onclickNegative() {
        button.dismiss()
    }
}
