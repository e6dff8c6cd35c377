/*
 * Confirms a cover change: it closes the dialog and, only when index is inside the shared content
 * list, clears the holder's and the fragment's thumbnails and reloads the cover from that item.
 * For example, index 3 with three items fails the size check, so nothing changes.
 */
package com.qp.creator.ui.square

import com.qp.presentation.dialog.CommonDialogVerticalButton
import com.qp.presentation.utils.PostContentDataHolder

internal class UpdateCoverPositiveCallback(
    private val button: CommonDialogVerticalButton,
    private val index: Int,
    private val fragment: PostVideoFragment
) :
    CommonDialogVerticalButton.PositiveCallback {
    @Override
    override fun onclickPositive() {
        button.dismiss()
        // Apply cover thumbnail
        if (PostContentDataHolder.contentList.isNotEmpty() && PostContentDataHolder.contentList.size > index) {
            PostContentDataHolder.thumbnailUri = ""
            fragment.thumbnailUrl = ""
            fragment.loadCoverThumbnail(index)
        }
    }
}
