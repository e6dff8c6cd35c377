/*
 * Handles a confirmation dialog's positive button by dismissing that dialog and doing nothing
 * else.
 */
package com.qp.profile.fragment

import com.qp.presentation.dialog.CommonDialogVerticalButton

class ConfirmDialogPositiveCallback(
    private val dialog: CommonDialogVerticalButton,
) : CommonDialogVerticalButton.PositiveCallback {
    override fun onclickPositive() {
        dialog.dismiss()
    }
}
