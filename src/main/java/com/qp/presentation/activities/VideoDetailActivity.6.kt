/*
 * Shows one feed post in a detail screen: a horizontal ViewPager2 of the post's content items, a
 * comment list, and actions for downloading, sharing and reporting views. The shared fields
 * videoInfo, feedCallback and the position fields drive everything: setPagerAdapter builds pages
 * from videoInfo, executeDownloadVideo picks the item at postPosition, and onActivityResult uses
 * parentPosition and childPosition to patch the comment list. Network work goes through viewModel,
 * which returns StateFlows; view events are collected in lifecycleScope so they stop when the
 * activity is destroyed. Sharing branches on a config flag between a built-in deeplink share and a
 * host callback.
 */
package com.qp.presentation.activities

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.app.usecase.config.ConfigManager
import com.app.usecase.constants.QPConstants
import com.google.android.material.tabs.TabLayoutMediator
import com.qp.base.presentation.constants.DataHolder
import com.qp.domain.entities.config.ShareData
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.timeLine.MetakeyData
import com.qp.domain.entities.feed.timeLine.VideoEventByUserReq
import com.qp.domain.entities.utils.DownloadFileRequest
import com.qp.presentation.R
import com.qp.presentation.adapters.CommentAdapter
import com.qp.presentation.databinding.FeedVideoDetailLayoutBinding
import com.qp.presentation.listeners.CommentItemClickListener
import com.qp.presentation.player.adapter.FeedPagerAdapter
import com.qp.presentation.player.callback.ShoppableCallback
import com.qp.presentation.player.callback.SquareFeedCallback
import com.qp.presentation.player.callback.VideoClickListener
import com.qp.presentation.player.extentions.getUrl
import com.qp.presentation.utils.DataUtility
import com.qp.presentation.utils.extensions.generateSuffix
import com.qp.presentation.utils.extensions.generateUrl
import com.qp.presentation.utils.extensions.getVideoNameUsingTimestamp
import com.qp.presentation.utils.extensions.getVideoStorageDir
import com.qp.presentation.viewstate.UserEventViewState
import com.qp.presentation.viewstate.DownloadServiceViewState
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class VideoDetailActivity : FragmentActivity(), CommentItemClickListener, VideoClickListener,
    SquareFeedCallback, ShoppableCallback {
    /**
     * Resolved through Koin on the first access to value, not when the activity is created.
     */
    private val configManager: Lazy<ConfigManager> = inject()

    private var binding: FeedVideoDetailLayoutBinding? = null

    private var commentAdapter: CommentAdapter? = null
    private var videoId: String = ""
    private var videoInfo: VideoInfo? = null
    /**
     * When null, setPagerAdapter creates no FeedPagerAdapter.
     */
    private var feedCallback: SquareFeedCallback? = null
    private var userName: String? = ""
    /**
     * Index into videoInfo.contentUrl for the item to download; out-of-range values fall back to 0
     * there.
     */
    private var postPosition: Int = 0
    private var parentPosition: Int = 0
    /**
     * A value of -1 means the edited comment is top-level; any other value indexes the parent's
     * replyList.
     */
    private var childPosition: Int = 0



    /**
     * Builds a timestamped file in the video storage directory and a URL picked for the current
     * network type, then hands both to viewModel. Example: with 2 content items and postPosition
     * 3, item 0 is used for both the file type and the URL.
     */
    private fun executeDownloadVideo(videoInfo: VideoInfo): StateFlow<DownloadServiceViewState> {
        val currentPostPosition = if (videoInfo.contentUrl.size > postPosition) postPosition else 0
        val videoDir = getVideoStorageDir(this)
        val fileName = getVideoNameUsingTimestamp(
            videoInfo.title,
            videoInfo.user.userName,
            videoInfo.contentUrl[currentPostPosition].type
        )
        val downloadFile = File(videoDir, fileName)
        val downloadUrl =
            videoInfo.contentUrl.getUrl(DataHolder.networkType, currentPostPosition)
        val fileData = DownloadFileRequest(downloadUrl, downloadFile)
        return viewModel.downloadVideo(fileData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results carrying data for request code 110 are applied; other results are ignored.
        val COMMENT_DETAIL_REQUEST_CODE = 110
        if (data != null && requestCode == COMMENT_DETAIL_REQUEST_CODE) {
            val updatedComment = data.getStringExtra("UPDATED_COMMENT")
            updatedComment?.let {
                if (childPosition == -1) {
                    commentAdapter?.updateItemAt(parentPosition, updatedComment)
                } else {
                    // The reply is changed in place, so the whole parent row is redrawn to show
                    // it.
                    commentAdapter?.getItemAt(parentPosition)?.replyList?.get(childPosition)?.description =
                        it
                    commentAdapter?.notifyItemChanged(parentPosition)
                }
            }
        }
    }

    /**
     * Arguments are positional, so their order must match MetakeyData's constructor.
     */
    fun getMetakeys(videoInfo: VideoInfo) = MetakeyData(
        videoInfo.commentCount,
        videoInfo.description,
        videoInfo.likeCount,
        videoInfo.thumbnailUrl,
        videoInfo.title,
        videoInfo.topicId,
        videoInfo.user,
        videoInfo.userId,
        videoInfo.videoId,
        videoInfo.viewsCount,
        videoInfo.taggedUsers,
        videoInfo.hashtagTitles,
        videoInfo.hashtags,
        videoInfo.status,
        videoInfo.isVideoLike
    )

    /**
     * launchIn(this) runs the collection as a child of the launched coroutine, so it ends when
     * lifecycleScope is cancelled.
     */
    private fun userEvent(videoEventByUserReq: VideoEventByUserReq) {
        lifecycleScope.launch {
            executeVideoEvent(videoEventByUserReq)
                .onEach(::onVideoEventViewState)
                .launchIn(this)
        }
    }

    private fun executeVideoEvent(videoEventByUserReq: VideoEventByUserReq): StateFlow<UserEventViewState> {
        return viewModel.userEvent(videoEventByUserReq)
    }

    /**
     * Every state is currently a no-op, so results of user events have no visible effect.
     */
    fun onVideoEventViewState(videoEventViewState: UserEventViewState) {
        when (videoEventViewState) {
            is UserEventViewState.Loading -> {}
            is UserEventViewState.Success -> {}
            is UserEventViewState.Failure -> {}
            else -> {}
        }
    }

    /**
     * Uses the videoInfo present at call time for the metadata, but videoId is read again when the
     * delay ends. If the activity is destroyed within the 2 seconds, the scope is cancelled and no
     * view event is sent.
     */
    private fun viewEvent() {
        val curVideoInfo: VideoInfo? = videoInfo
        curVideoInfo?.let {
            // Launch a coroutine within the lifecycleScope
            lifecycleScope.launch {
                // Wait for 2 seconds
                delay(2000)

                // Send the view event after the delay
                userEvent(
                    VideoEventByUserReq(
                        eventType = resources.getString(R.string.qp_common_view),
                        videoId = videoInfo?.videoId ?: "",
                        metakeyData = getMetakeys(curVideoInfo)
                    )
                )
            }
        }
    }


    /**
     * The page counter and tabs show only when there are at least two content items. Example: with
     * 3 items the label starts at "1/3" and becomes "2/3" when page index 1 is selected.
     */
    private fun setPagerAdapter() {
        val adapter = feedCallback?.let {
            FeedPagerAdapter(
                supportFragmentManager,
                lifecycle,
                setVideDetail(this.videoInfo),
                this,
                this,
                it,
                false,
                false
            )
        }

        val totalContentCount = videoInfo?.contentUrl?.size ?: 0
        videoInfo?.let { loadShoppableView(it) }
        if (totalContentCount <= 1) {
            binding?.qpFeedPageCountContainer?.visibility = View.GONE
            binding?.qpFeedTabLayout?.visibility = View.GONE
        } else {
            binding?.qpFeedPageCountContainer?.visibility = View.VISIBLE
            binding?.qpFeedTabLayout?.visibility = View.VISIBLE
        }
        binding?.qpFeedPageCount?.text = "1/$totalContentCount"
        // Keeps one neighbouring page alive on each side of the visible one.
        binding?.plusFeedViewpager?.offscreenPageLimit = 1

        binding?.plusFeedViewpager?.adapter = adapter
        // The mediator is attached after the adapter is set; its configure lambda is empty, so
        // tabs get no text.
        if (binding?.qpFeedTabLayout != null && binding?.plusFeedViewpager != null) TabLayoutMediator(
            binding?.qpFeedTabLayout!!,
            binding?.plusFeedViewpager!!
        ) { tab, position -> }.attach()
        binding?.plusFeedViewpager?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding?.plusFeedViewpager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding?.qpFeedPageCount?.text = "${position + 1}/$totalContentCount"
                // Tells the adapter which page is selected so it can update that page.
                adapter?.selectedPosition(position)
            }
        })
    }

    /**
     * When default sharing is enabled, a full deeplink is built with the configured authority and
     * passed to DataUtility; otherwise only a suffix is built and packed into ShareData for the
     * host's loginCallback, which does nothing if that callback is null.
     */
    private fun shareVideoData() {
        if (configManager.value.configModel.isDefaultShareDisabled.not()) {
            val url = videoInfo?.videoId?.run {
                generateUrl(
                    this,
                    QPConstants.MediumType.MEDIUM_CONTENT.type,
                    configManager.value.configModel.deeplinkAuthority ?: ""
                )
            }
            // Falls back to thumbnailUrl only for an empty, non-null shareThumbnail; a null
            // shareThumbnail ends up as "".
            val shareUrl = if (videoInfo?.shareThumbnail?.isEmpty() == true) {
                videoInfo?.thumbnailUrl
            } else {
                videoInfo?.shareThumbnail
            }
            DataUtility.deeplinkHandler(
                url,
                this@VideoDetailActivity,
                videoInfo?.title,
                videoInfo?.description,
                shareUrl ?: "",
                configManager.value.configModel.appContext?.packageName ?: "",
                configManager.value.configModel.deeplinkAuthority ?: ""
            )
        } else {
            // With no videoInfo or videoId, the shared url is "".
            val shortUrl =
                videoInfo?.videoId?.run { generateSuffix(this, QPConstants.MediumType.MEDIUM_CONTENT.type) }
            val shareData = ShareData(
                boldText = videoInfo?.title ?: "",
                header = videoInfo?.description ?: "",
                url = shortUrl ?: "",
                thumbnailUrl = videoInfo?.thumbnailUrl ?: "",
                deeplinkUsername = videoInfo?.user?.userName ?: "",
                deeplinkUserFullName = videoInfo?.user?.fullName ?: "",
                deeplinkUserProfileImageUrl = videoInfo?.user?.profileImageUrl
                    ?: ""
            )
            configManager.value.configModel.loginCallback?.onShareAction(shareData)
        }
    }

}
