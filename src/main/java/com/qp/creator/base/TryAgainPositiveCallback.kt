/*
 * Handles the Try again button of the permission-denied dialog: it dismisses that dialog first,
 * then hands control back to the owning PermissionsFragment through permissionsDialog.
 */
package com.qp.creator.base

import com.qp.presentation.dialog.CommonDialogVerticalButton
import com.qp.presentation.utils.extensions.permissionsDialog

class TryAgainPositiveCallback(
    private val button: CommonDialogVerticalButton,
    private val fragment: PermissionsFragment
) :
    CommonDialogVerticalButton.PositiveCallback {
    override fun onclickPositive() {
        button.dismiss()
        fragment.permissionsDialog()
    }
}
