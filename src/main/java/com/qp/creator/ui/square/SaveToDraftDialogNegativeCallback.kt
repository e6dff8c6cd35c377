/*
 * The save-to-draft dialog's cancel button only closes the dialog and leaves the fragment
 * untouched.
 */
package com.qp.creator.ui.square

import com.qp.presentation.dialog.CommonDialogVerticalButton

internal class SaveToDraftDialogNegativeCallback(private val button: CommonDialogVerticalButton) :
    CommonDialogVerticalButton.NegativeCallback {
    @Override
    override fun onclickNegative() {
        button.dismiss()
    }
}
