/*
 * Handles the cancel button of the post dialog: once the dialog is closed, a fragment opened with
 * draft arguments removes that draft's video, and any other fragment syncs its category selection
 * and offers to save a draft.
 */
package com.qp.creator.ui.square

import com.qp.domain.entities.database.DraftVideo
import com.qp.presentation.dialog.CommonDialogVerticalButton

internal class PostConfirmNegativeCallback(
    private val button: CommonDialogVerticalButton,
    private val fragment: PostVideoFragment
) :
    CommonDialogVerticalButton.NegativeCallback {
    @Override
    override fun onclickNegative() {
        button.dismiss()
        if (fragment.arguments?.get("draft_data") != null) {
            // Opened from a draft: remove that draft's video
            val draftData = fragment.arguments?.get("draft_data")
            // A value under the key that is not a DraftVideo becomes null, so nothing is removed.
            val draftVideo = if (draftData is DraftVideo) draftData else null
            draftVideo?.let { fragment.removeVideo(draftVideo, true) }
        } else {
            fragment.syncCategorySelection()
            fragment.showSaveToDraftDialog()
        }

    }
}
