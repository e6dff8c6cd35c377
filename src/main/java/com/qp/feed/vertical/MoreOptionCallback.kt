/*
 * Handles taps in the more-options bottom sheet by routing each choice to the player fragment or
 * to the configured login callback. Download and report dismiss the sheet first. Report sends
 * signed-out users to sign-up, passing the current video as context. Share is throttled through
 * the fragment's click-delay flag at index 1. It then either hands off to the host in SDK launch
 * mode, or asks for storage permission and continues in shareAfterPermission.
 */
package com.qp.feed.vertical

import com.app.usecase.constants.QPConstants
import com.qp.base.presentation.utils.copyToClipboard
import com.qp.base.presentation.utils.storagePermissionsGranted
import com.qp.domain.entities.feed.timeLine.VideoEventByUserReq
import com.qp.feed.MoreBottomSheetDialog
import com.qp.feed.R
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.extensions.dialogInLoginSignupCase
import com.qp.presentation.utils.extensions.generateUrl
import com.qp.presentation.utils.extensions.getMetakeys
import com.qp.presentation.utils.extensions.isNetworkAvailable
import com.qp.presentation.utils.extensions.permissionsDialog
import java.util.concurrent.TimeUnit

class MoreOptionCallback(
    private val feed: PlayerFragment,
    private val bottomSheet: MoreBottomSheetDialog
) : MoreBottomSheetDialog.OptionCallback {

    override fun onDownloadOptionClick() {
        bottomSheet.dismiss()
        feed.startDownloadVideo()
    }

    override fun onBlockUserClick() {
        // If the login callback is unset, the tap does nothing; a missing author id is passed as an
        // empty string.
        feed.configManager.value.configModel.loginCallback?.onClickBlockUser(feed.videoInfo?.userId ?: "")
    }

    override fun onMessageUserClick() {
        feed.configManager.value.configModel.loginCallback?.onShopClick()
        DialogUtil.showToast(feed.activity, "on Message User Click")
    }

    override fun onCopyLinkClick() {
        val info = feed.videoInfo ?: return
        val authority = feed.configManager.value.configModel.deeplinkAuthority ?: ""
        feed.requireContext().copyToClipboard(info.videoId.generateUrl(QPConstants.MediumType.MEDIUM_CONTENT.type, authority))
        DialogUtil.showToast(feed.activity, feed.getString(R.string.qp_common_copied))
    }

    override fun onRepostClick() {
        feed.onRepostClick()
    }

    override fun onReportClick() {
        bottomSheet.dismiss()
        if (feed.tokenStorage.value.isLogin) {
            feed.showReportVideo()
        } else {
            // A zero position is raised to 1 ms so the tracking point is positive; seconds
            // truncate, so 2500 ms records 2.
            val currTime = feed.player?.currentPosition ?: 0L
            val trackingPoint = if (currTime > 0) currTime else 1L
            feed.videoInfo?.playDuration = TimeUnit.MILLISECONDS.toSeconds(trackingPoint)
            // The playback point is written both to the live video and to the copy handed to
            // sign-up, and the copy has its pending-like flag cleared.
            val mVideoInfo = feed.videoInfo?.copy()
            mVideoInfo?.isVideoLikePending = false
            mVideoInfo?.playDuration = TimeUnit.MILLISECONDS.toSeconds(trackingPoint)

            if (feed.configManager.value.configModel.launchType == QPConstants.LaunchType.SDK) {
                feed.verticalFeedCallback?.navigateToSignUp(mVideoInfo)
            } else {
                feed.activity?.dialogInLoginSignupCase(feed.configManager, "HomeFeed", mVideoInfo)
            }
        }
    }

    override fun onShareClick() {
        // A tap while flag 1 is still set is ignored, so rapid repeated taps share only once.
        if (feed.clickDelayFlags[1]) return
        feed.startClickDelay(1)

        if (feed.configManager.value.configModel.launchType == QPConstants.LaunchType.SDK) {
            feed.verticalFeedCallback?.shareAction(feed.videoInfo)
        } else {
            feed.requireContext().storagePermissionsGranted { isGranted ->
                shareAfterPermission(feed, isGranted)
            }
        }
    }

    companion object {
        /**
         * When permission is granted, signed-in users get a share event logged (only when online)
         * and the host's shareAction call, and shareVideo then runs for every user. When it is
         * denied, the permission dialog is shown instead.
         */
        fun shareAfterPermission(feed: PlayerFragment, isGranted: Boolean) {
            if (isGranted) {
                if (feed.tokenStorage.value.isLogin) {
                    feed.activity?.let { activity ->
                        if (activity.isNetworkAvailable()) {
                            feed.videoInfo?.let {
                                feed.userEvent(VideoEventByUserReq(feed.resources.getString(R.string.qp_common_share), it.videoId, it.getMetakeys()))
                            }
                        }
                    }
                    feed.verticalFeedCallback?.shareAction(feed.videoInfo)
                }
                feed.shareVideo()
            } else {
                feed.permissionsDialog()
            }
        }
    }

}
