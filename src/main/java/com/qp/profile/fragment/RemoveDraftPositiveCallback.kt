/*
 * Confirms deletion of a draft video. It removes the draft at its list position, closes the
 * dialog, then asks the fragment to reload its drafts.
 */
package com.qp.profile.fragment

import com.qp.domain.entities.database.DraftVideo
import com.qp.presentation.dialog.CommonDialogVerticalButton

class RemoveDraftPositiveCallback(
    private val fragment: ProfileViewFragment,
    private val draftVideo: DraftVideo,
    private val position: Int,
    private val dialog: CommonDialogVerticalButton,
) : CommonDialogVerticalButton.PositiveCallback {
    override fun onclickPositive() {
        fragment.removeVideo(draftVideo, position)
        dialog.dismiss()
        fragment.getDraftVideo()
    }
}
