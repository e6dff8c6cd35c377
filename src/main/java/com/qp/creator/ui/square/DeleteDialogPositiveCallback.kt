/*
 * Handles confirming a delete. The dialog always closes, then the item at the stored position is
 * removed from the shared content list and the fragment refreshes its list.
 */
package com.qp.creator.ui.square

import com.qp.presentation.dialog.CommonDialogVerticalButton
import com.qp.presentation.utils.PostContentDataHolder

/**
 * Dialog positive call back on deleting a content from the list
 * Dialog will be dismissed on positive callback
 * Content item will be removed from List on positive callback
 */
class DeleteDialogPositiveCallback(private val dialog: CommonDialogVerticalButton,
    private val position: Int, private val fragment: PostVideoFragment): CommonDialogVerticalButton.PositiveCallback {
    override fun onclickPositive() {
        dialog.dismiss()
        // The size check skips removal for a position past the end, such as position 2 in a
        // two-item list, so removeAt is not reached with that index.
        if (PostContentDataHolder.contentList.isNotEmpty() && PostContentDataHolder.contentList.size > position) {
            PostContentDataHolder.contentList.removeAt(position)
            fragment.fileType=""
            fragment.updateContentList()
        }
    }
}
