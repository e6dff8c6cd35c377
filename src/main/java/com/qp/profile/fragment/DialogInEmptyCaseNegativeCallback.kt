/*
 * Handles the empty-case dialog's negative button by dismissing the dialog and doing nothing else.
 */
package com.qp.profile.fragment

import com.qp.presentation.dialog.CommonDialogVerticalButton

class DialogInEmptyCaseNegativeCallback(
    private val dialog: CommonDialogVerticalButton,
) : CommonDialogVerticalButton.NegativeCallback {
    override fun onclickNegative() {
        dialog.dismiss()
    }
}
