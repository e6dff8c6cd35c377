/*
 * The save-to-draft dialog's confirm button submits the post through the fragment before it closes
 * the dialog.
 */
package com.qp.creator.ui.square

import com.qp.presentation.dialog.CommonDialogVerticalButton

internal class SaveToDraftDialogPositiveCallback(private val fragment: PostVideoFragment, private val button: CommonDialogVerticalButton) :
    CommonDialogVerticalButton.PositiveCallback {
    @Override
    override fun onclickPositive() {
     fragment.submitPost()
        button.dismiss()
    }
}
