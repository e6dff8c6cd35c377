/*
 * Shows one video's detail screen and handles the viewer's actions on it: sharing, a "more" popup
 * with report and download entries, taps on shoppable products, and deleting comments. Login state
 * from the injected token storage decides several paths. Guests can still share but send no event,
 * get a login/signup dialog from "more", and deleting does nothing for them. Sharing runs through
 * a storage-permission check, then the user event and analytics, then the share itself. Comment
 * deletion runs from a confirmation dialog to a state flow whose states are passed on together
 * with the caller's list positions.
 */
package com.qp.presentation.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.app.usecase.config.ConfigManager
import com.app.usecase.constants.QPConstants
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.base.presentation.utils.storagePermissionsGranted
import com.qp.config.analytics.FeedAnalyticsCallback
import com.qp.data.persistence.auth.TokenStorage
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.comment.EditCommentReqDto
import com.qp.domain.entities.feed.timeLine.VideoEventByUserReq
import com.qp.presentation.R
import com.qp.presentation.databinding.FeedVideoDetailLayoutBinding
import com.qp.presentation.dialog.CommonDialogVerticalButton
import com.qp.presentation.listeners.CommentItemClickListener
import com.qp.presentation.player.callback.ShoppableCallback
import com.qp.presentation.player.callback.SquareFeedCallback
import com.qp.presentation.player.callback.VideoClickListener
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.extensions.convertHashtagInString
import com.qp.presentation.utils.extensions.dialogInLoginSignupCase
import com.qp.presentation.utils.extensions.permissionsDialog
import com.qp.presentation.viewstate.DeleteCommentViewState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import unnamed.VideoReportBottomSheet

class VideoDetailActivity :
    FragmentActivity(), CommentItemClickListener, VideoClickListener, SquareFeedCallback, ShoppableCallback {
    /**
     * When this or its report image is null, onMoreClick shows no popup even for a logged-in user.
     */
    private var binding: FeedVideoDetailLayoutBinding? = null
    private var videoId: String? = null
    /**
     * While null, onShareClick and the logged-in branch of onMoreClick do nothing.
     */
    private var videoInfo: VideoInfo? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Koin lazy injection, resolved on the first read of value; configManager is passed to the
     * login dialog still wrapped.
     */
    private val configManager: Lazy<ConfigManager> = inject()
    private val tokenStorage: Lazy<TokenStorage> = inject()
    private var feedAnalyticsCallback: FeedAnalyticsCallback? = null
    /**
     * Only read for shoppable taps under the SDK launch type; when null such taps do nothing.
     */
    private var feedCallback: SquareFeedCallback? = null

    /**
     * Fixed screen and source labels are sent with the video's owner data; a missing email or user
     * id becomes an empty string. Launched in lifecycleScope, so the call is cancelled with the
     * activity, and the resulting events go to feedAnalyticsCallback only if one is set.
     */
    private fun sendUnLikeEvent(videoInfo: VideoInfo) {
        lifecycleScope.launch {
            analyticsInteractor.sendContentUnlikeEvent(
                firebaseAnalytics,
                videoInfo.title,
                videoInfo.videoOwnerName,
                userDataInfo?.userDataInfo?.email.orEmpty(),
                userDataInfo?.userDataInfo?.userId.orEmpty(),
                false,
                videoInfo.user.followersCount,
                0,
                "Home",
                "HomeFeed",
                videoInfo.videoId,
                true,
                "NA",
                videoInfo.user.userId,
                videoInfo.user.email,
                convertHashtagInString(videoInfo.hashtags),
                "video",
                videoInfo.title,
                "CTA",
                { events -> feedAnalyticsCallback?.contentUnlike(events) },
            )
        }
    }

    /**
     * The logged-in user's email and id are each passed twice, once as the sharer and once further
     * down the argument list.
     */
    private fun sendShareEvent(videoInfo: VideoInfo) {
        lifecycleScope.launch {
            analyticsInteractor.sendShareEvent(
                firebaseAnalytics,
                videoInfo.videoId,
                videoInfo.title,
                videoInfo.videoOwnerName,
                userDataInfo?.userDataInfo?.email.orEmpty(),
                userDataInfo?.userDataInfo?.userId.orEmpty(),
                "HomeFeed",
                "NA",
                videoInfo.title,
                true,
                "NA",
                userDataInfo?.userDataInfo?.email.orEmpty(),
                userDataInfo?.userDataInfo?.userId.orEmpty(),
                "NA",
                "NA",
                "CTA",
                "NA",
                { events -> feedAnalyticsCallback?.shareEvent(events) },
            )
        }
    }

    private fun onShareClick() {
        // The lambda receives whether storage permission is granted; if not, the permission dialog
        // is shown and nothing is shared.
        storagePermissionsGranted(this) {
            if (it) {
                // Inside this block it is the VideoInfo, which shadows the permission boolean.
                videoInfo?.let {
                    // Guests skip the user event and analytics but still reach shareVideoData
                    // below.
                    if (tokenStorage.value.isLogin) {
                        // This local shadows the videoId field; an absent id is sent as an empty
                        // string.
                        val videoId = videoInfo?.videoId.orEmpty()
                        val eventType = getString(R.string.qp_common_share)
                        val videoEventByUserReq =
                            VideoEventByUserReq(eventType, videoId, getMetakeys(it))
                        userEvent(videoEventByUserReq)
                        videoInfo?.let { it1 -> sendShareEvent(it1) }
                    }
                    shareVideoData()
                }
            } else {
                permissionsDialog(this)
            }
        }
    }

    private fun onMoreClick() {
        if (tokenStorage.value.isLogin) {
            videoInfo?.let { info ->
                binding?.plusFeedImgReport?.let {
                    moreOptionPopUp(info, it)
                }
            }
        } else {
            dialogInLoginSignupCase(
                this,
                configManager,
                "VideoDetail",
                videoInfo
            )
        }
    }

    /**
     * A new PopupWindow is built on every call and no reference is kept, so only its own listeners
     * can dismiss it.
     */
    private fun moreOptionPopUp(videoInfoResponse: VideoInfo, anchorView: ImageView) {
        val popupWindow = PopupWindow()
        val dialogView = layoutInflater.inflate(R.layout.feed_more_option_content, null)
        val txtVideoReport = dialogView.findViewById<TextView>(R.id.txt_video_report)
        val txtVideoDownload = dialogView.findViewById<TextView>(R.id.plus_feed_download_video)

        // Report closes the popup after opening the sheet; download leaves it open.
        txtVideoReport.setOnClickListener {
            showVideoReport(videoInfoResponse)
            popupWindow.dismiss()
        }

        txtVideoDownload.setOnClickListener {
            startDownloadVideo(videoInfoResponse)
        }

        // The config value must equal the exact string "true", so "TRUE" or a missing config hides
        // download, as does an empty contentUrl.
        val isDownloadEnabled =
            configStorage?.configResponse?.download == "true" && videoInfoResponse.contentUrl.isNotEmpty()
        txtVideoDownload.visibility = if (isDownloadEnabled) View.VISIBLE else View.GONE
        // The report option is only shown for videos of other users
        val loggedInUserId = userDataInfo?.userDataInfo?.userId
        txtVideoReport.visibility =
            if (loggedInUserId != null && !loggedInUserId.equals(videoInfoResponse.user.userId))
                View.VISIBLE
            else
                View.GONE
        popupWindow.contentView = dialogView
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // Outside-touchable plus focusable lets a tap outside or the back key dismiss the popup.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.showAsDropDown(anchorView)
    }

    /**
     * The video id is passed twice, as videoId and videoUId. The owner id comes from
     * videoInfo.userId, while the popup's visibility check uses user.userId.
     */
    private fun showVideoReport(videoInfo: VideoInfo) {
        val videoId = videoInfo.videoId
        val videoTitle = videoInfo.title
        val videoOwnerName = videoInfo.videoOwnerName
        val videoOwnerId = videoInfo.userId
        val videoInputUserId = userDataInfo?.userDataInfo?.userId.orEmpty()
        val videoUId = videoInfo.videoId
        val bottomSheetBackgroundId = R.drawable.presentation_bg_white
        val bottomSheetBarBgColorId =
            R.drawable.presentation_bottom_sheet_bar_navigation_black
        val bottomSheetTextColor =
            resources.getColor(R.color.qp_presentation_black, null)
        val videoReportBottomSheet = VideoReportBottomSheet.getInstance(
            videoId,
            videoTitle,
            videoOwnerName,
            videoOwnerId,
            videoInputUserId,
            videoUId,
            bottomSheetBackgroundId,
            bottomSheetBarBgColorId,
            bottomSheetTextColor
        )
        videoReportBottomSheet.show(supportFragmentManager, "TAG")
    }

    /**
     * Under the SDK launch type the tap is only forwarded to the host callback; otherwise the link
     * opens in a browser-like activity.
     */
    override fun onShoppableItemClicked(product: Product, position: Int) {
        if (configManager.value.configModel.launchType == QPConstants.LaunchType.SDK) {
            feedCallback?.onShoppableItemClick(product, position)
        } else {
            if (product.shoppableLink.isNotEmpty()) {
                // A link that no installed app can open makes startActivity throw, which is caught
                // and turned into the invalid-URL toast. The product click event is sent first, so
                // it goes out even in that case.
                try {
                    val browserIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(product.shoppableLink))
                    sendProductClickEvent(product)
                    startActivity(browserIntent)
                } catch (exception: Exception) {
                    DialogUtil.showToast(this, getString(R.string.qp_common_invalid_url))
                }
            } else {
                DialogUtil.showToast(this, getString(R.string.qp_common_invalid_url))
            }
        }
    }

    /**
     * The positions and reply count are not used here, only carried through to deleteComment.
     */
    private fun dialogInCommentDeleteCase(
        apiData: EditCommentReqDto,
        childPosition: Int,
        parentPosition: Int,
        replyCount: Int
    ) {
        // Empty title; setCancelable(false) below means only the yes and no buttons close it.
        val dialog = CommonDialogVerticalButton("",
            resources.getString(R.string.qp_common_delete_comment), true,
            false, "HomeFeed", "NA", "confirmation popup")
        dialog.setPositiveButtonText(resources.getString(R.string.qp_common_yes))
        dialog.setNegativeButtonText(resources.getString(R.string.qp_common_no))
        dialog.setCancelable(false)
        dialog.setPositiveCallback(object : CommonDialogVerticalButton.PositiveCallback {
            override fun onclickPositive() {
                // Deletion is started before the dialog is dismissed. The no button only
                // dismisses.
                deleteComment(apiData, childPosition, parentPosition, replyCount)
                dialog.dismiss()
            }
        })
        dialog.setNegativeCallback(object : CommonDialogVerticalButton.NegativeCallback {
            override fun onclickNegative() {
                dialog.dismiss()
            }
        })
        dialog.show(supportFragmentManager, "TAG")
    }

    private fun deleteComment(
        request: EditCommentReqDto,
        childPosition: Int,
        parentPosition: Int,
        replyCount: Int,
    ) {
        // For guests this returns silently, with no dialog or toast.
        if (tokenStorage.value.isLogin) {
            lifecycleScope.launch {
                // launchIn(this) collects inside the launched coroutine. A StateFlow gives its
                // current value at once and never completes, so states keep arriving until
                // lifecycleScope is cancelled, each with the same positions.
                executeDeleteComment(request)
                    .onEach { viewState ->
                        handleDeleteCommentResult(
                            viewState,
                            childPosition,
                            parentPosition,
                            replyCount,
                        )
                    }.launchIn(this)
            }
        }
    }

    private fun executeDeleteComment(request: EditCommentReqDto): StateFlow<DeleteCommentViewState> =
        commentViewModel.deleteComment(request)
}
