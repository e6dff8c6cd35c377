/*
 * The positive button action first closes the dialog. Then, only when
 * PostContentDataHolder.contentList is non-empty and longer than position, it clears the thumbnail
 * URI in both the shared holder and the fragment and shows the preview at that position.
 */
package com.qp.creator.ui.vertical

import com.qp.presentation.dialog.CommonDialogButton
import com.qp.presentation.utils.PostContentDataHolder

class UpdateCoverPositiveCallback(
    private val button: CommonDialogButton,
    private val position: Int,
    private val fragment: VerticalPostVideoFragment,
) : CommonDialogButton.PositiveCallback {

    override fun onclickPositive() {
        button.dismiss()
        if (PostContentDataHolder.contentList.isNotEmpty() && PostContentDataHolder.contentList.size > position) {
            PostContentDataHolder.thumbnailUri = ""
            fragment.thumbnailUri = ""
            fragment.showContentPreview(position)
        }
    }
}
