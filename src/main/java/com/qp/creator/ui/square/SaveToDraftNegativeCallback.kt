/*
 * Declining to save a draft sends the fragment to home and then closes the dialog.
 */
package com.qp.creator.ui.square

import com.qp.presentation.dialog.CommonDialogVerticalButton

internal class SaveToDraftNegativeCallback(private val fragment: PostVideoFragment, private val button: CommonDialogVerticalButton) :
    CommonDialogVerticalButton.NegativeCallback {
    @Override
    override fun onclickNegative() {
        fragment.navigateToHome()
        button.dismiss()
    }
}
