/*
 * Handles the repost sheet's two choices for a player fragment. A plain repost needs network, then
 * collects the view model's repost flow into the fragment's view state. Repost with thoughts opens
 * this app's creator deep link carrying the video data.
 */
package com.qp.feed.vertical

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.feed.R
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.extensions.isNetworkAvailable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PlayerRepostCallback(
    private val fragment: PlayerFragment,
    private val sheet: RepostVideoBottomSheet
) : RepostVideoBottomSheet.RepostCallback {

    override fun onClickRepost() {
        // A null activity gives null, not false, so the repost still goes ahead.
        if (fragment.activity?.isNetworkAvailable() == false) {
            DialogUtil.showToast(
                fragment.activity,
                fragment.activity?.resources?.getString(R.string.qp_common_network_error)
            )
            return
        }

        // Scoped to the fragment's view lifecycle, so collection is cancelled when the view is
        // destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewModel.repostVideo(fragment.repostRequest)
                .onEach {
                    fragment.onRepostVideoViewState(it)
                }
                .launchIn(this)
        }

        // Dismisses at once without awaiting the result; the offline path returns earlier and
        // leaves the sheet open.
        sheet.dismiss()
    }

    override fun onClickRepostWithThoughts() {
        val intent = Intent(Intent.ACTION_VIEW)
            .setPackage(fragment.context?.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(
                Uri.parse(
                    fragment.getString(
                        R.string.qp_presentation_scheme_creator
                    ).getRedirectionUri(fragment.configManager.value.configModel.appContext)
                )
            )
        intent.putExtra("repost_video", true)
        intent.putExtra("video_data", fragment.videoInfo)
        fragment.startActivity(intent)
        sheet.dismiss()
    }
}
