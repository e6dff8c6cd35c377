/*
 * Acknowledging the maximum-content notice only closes the dialog, and no content is added or
 * removed here.
 */
package com.qp.creator.ui.square

import com.qp.presentation.dialog.CommonDialogVerticalButton

/**
 * Positive click callback when maximum number of content is reached
 *
 * on positive click dialog will be dismissed
 */
class MaxContentDialogPositiveCallback(private val dialog: CommonDialogVerticalButton) : CommonDialogVerticalButton.PositiveCallback {
    override fun onclickPositive() {
        dialog.dismiss()
    }
}
