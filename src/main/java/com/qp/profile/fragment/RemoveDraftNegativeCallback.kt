/*
 * Handles the remove-draft dialog's negative button by dismissing the dialog and doing nothing
 * else.
 */
package com.qp.profile.fragment

import com.qp.presentation.dialog.CommonDialogVerticalButton

class RemoveDraftNegativeCallback(
    private val dialog: CommonDialogVerticalButton,
) : CommonDialogVerticalButton.NegativeCallback {
    override fun onclickNegative() {
        dialog.dismiss()
    }
}
