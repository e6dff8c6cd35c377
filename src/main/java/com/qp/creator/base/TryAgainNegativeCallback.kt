/*
 * Handles the Quit button of the permission-denied dialog by dismissing it and finishing the host
 * activity, if the fragment is still attached to one.
 */
package com.qp.creator.base

import com.qp.presentation.dialog.CommonDialogVerticalButton

class TryAgainNegativeCallback(
    private val button: CommonDialogVerticalButton,
    private val fragment: PermissionsFragment
) :
    CommonDialogVerticalButton.NegativeCallback {
    override fun onclickNegative() {
        button.dismiss()
        fragment.activity?.finish()
    }
}
