/*
 * Shows the detail screen for a single video. getUserVideos asks the view model for a StateFlow of
 * VideoDetailViewState, built from videoId, limit and currentPage, and collects it into
 * onVideoDetailsViewState. That method switches between the shimmer, error dialogs and the
 * content. A successful response stores videoInfo, which handleUi later reads to fill in likes,
 * counts, the description, the follow button and the content view. Taps on tagged users open
 * either the viewer's own home screen or another user's profile through deep-link intents.
 */
package com.qp.presentation.activities

import android.content.Intent
import android.graphics.Color
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.base.presentation.utils.getTabBarColor
import com.qp.data.network.status.HttpStatus
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.report.VideoDetailParams
import com.qp.presentation.R
import com.qp.presentation.databinding.FeedVideoDetailLayoutBinding
import com.qp.presentation.listeners.CommentItemClickListener
import com.qp.presentation.player.callback.ShoppableCallback
import com.qp.presentation.player.callback.SquareFeedCallback
import com.qp.presentation.player.callback.VideoClickListener
import com.qp.presentation.player.extentions.handleDescription
import com.qp.presentation.utils.extensions.getDefaultColor
import com.qp.presentation.viewstate.VideoDetailViewState
import com.app.usecase.config.ConfigManager
import com.qp.data.persistence.auth.TokenStorage
import com.qp.presentation.utils.enums.ContentType
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class VideoDetailActivity : FragmentActivity(),
        CommentItemClickListener,
        VideoClickListener,
        SquareFeedCallback,
        ShoppableCallback {
    /**
     * Nullable, and every view access goes through safe calls, so UI updates made while it is null
     * do nothing.
     */
    private var binding: FeedVideoDetailLayoutBinding? = null
    /**
     * Used only by requestAudioFocus; while it is null, no focus is requested.
     */
    private var focusRequest: AudioFocusRequest? = null
    private var videoId: String? = null
    private var videoInfo: VideoInfo? = null
    /**
     * Stays -1 until handleUi copies the clamped count from videoInfo.
     */
    private var commentCount: Int = -1
    /**
     * Sent as the page size in VideoDetailParams, with currentPage as the page index.
     */
    private val limit: Int
    private var currentPage = 0

    private val configManager: Lazy<ConfigManager>

    private val tokenStorage: Lazy<TokenStorage>

    override fun onTaggedUserClick(userId: String) {
        // When the tapped user is the viewer, the home scheme is opened with my_profile_fragment
        // set. The early return makes sure only one activity is started.
        if (getUserDataInfo()?.userDataInfo?.userId == userId) {
            startActivity(
                    Intent(Intent.ACTION_VIEW).setPackage(packageName)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .setData(
                                    Uri.parse(
                                            getString(R.string.qp_presentation_scheme_home)
                                                    .getRedirectionUri(configManager.value.configModel.appContext)
                                    )
                            )
                            .putExtra("USER_ID", userId)
                            .putExtra("my_profile_fragment", true)
            )
            return
        }
        // Any other user opens the profile scheme, with the id passed in USER_ID.
        startActivity(
                Intent(Intent.ACTION_VIEW).setPackage(packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(
                                Uri.parse(
                                        getString(R.string.qp_presentation_scheme_profile)
                                                .getRedirectionUri(configManager.value.configModel.appContext)
                                )
                        )
                        .putExtra("USER_ID", userId)
        )
    }

    override fun onResume() {
        // Keeps the display awake while this screen is in the foreground.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onResume()
    }

    private fun requestAudioFocus() {
        // The requestAudioFocus(AudioFocusRequest) overload exists only from API 26, so on older
        // devices this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let {
                val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                audioManager.requestAudioFocus(it)
            }
        }
    }

    private fun setHeader() {
        binding?.toolbar?.apply {
            txtLeftHeader.visibility = View.GONE
            line.visibility = View.GONE
            txtHeader.visibility = View.VISIBLE
            txtHeader.visibility = View.VISIBLE
            txtHeader.text = resources.getString(R.string.qp_common_video)
        }
    }

    private fun getUserVideos() {
        // The collection runs as a child of lifecycleScope, so it is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch {
            executeVideoDetails()
                    .onEach { onVideoDetailsViewState(it) }
                    .launchIn(this)
        }
    }

    /**
     * A null videoId is sent as an empty id rather than skipping the request.
     */
    private fun executeVideoDetails(): StateFlow<VideoDetailViewState> =
            getViewModel().getVideoDetails(
                    VideoDetailParams(
                            videoId.orEmpty(),
                            limit,
                            currentPage
                    )
            )

    private fun onVideoDetailsViewState(videoDetailViewState: VideoDetailViewState) {
        when (videoDetailViewState) {
            is VideoDetailViewState.Loading -> {
                // Loading hides the content and runs the shimmer until Success or Failure arrives.
                binding?.dataContainer?.visibility = View.GONE
                binding?.shimmerVideo?.visibility = View.VISIBLE
                binding?.shimmerVideo?.startShimmer()
            }
            is VideoDetailViewState.Success -> {
                // Only the DATA_FOUND status code counts as a found video. Any other code shows
                // the "post not exists" dialog.
                if (videoDetailViewState.videoDetail.statusCode == HttpStatus.DATA_FOUND.value) {
                    // The status is compared ignoring case, so "INACTIVE" also shows the
                    // unavailable dialog. In that case videoInfo is left unchanged.
                    if (videoDetailViewState.videoDetail.data.videoData.status.equals(
                            "inactive",
                            ignoreCase = true
                    )
                    ) {
                        val msg = getString(R.string.qp_common_video_unavailable)
                        videoNotFoundDialog(msg)
                    } else {
                        videoInfo = videoDetailViewState.videoDetail.data.videoData
                        val showComment =
                                getConfigStorage()?.configResponse?.comment == true
                        if (showComment) {
                            binding?.commentPost?.visibility = View.VISIBLE
                        } else {
                            binding?.commentPost?.visibility = View.GONE
                        }
                        binding?.commentRecyclerView?.visibility = View.VISIBLE
                        // For logged-in users this branch neither stops the shimmer nor calls
                        // handleUi. Only the logged-out branch below does both here.
                        if (tokenStorage.value.isLogin()) {
                            disableViewIfUserIsBlocked()
                            getAllVideosLikes()
                        } else {
                            binding?.dataContainer?.visibility = View.VISIBLE
                            binding?.shimmerVideo?.visibility = View.GONE
                            binding?.shimmerVideo?.stopShimmer()
                            handleUi()
                        }
                    }
                } else {
                    binding?.shimmerVideo?.visibility = View.GONE
                    binding?.shimmerVideo?.stopShimmer()
                    val msg = getString(R.string.qp_common_post_not_exists)
                    videoNotFoundDialog(msg)
                }
            }

        is VideoDetailViewState.Failure -> {
            // On failure the shimmer stops, but dataContainer stays hidden from the Loading state,
            // and the throwable goes to handleFeedVideoError.
            binding?.shimmerVideo?.visibility = View.GONE
            binding?.shimmerVideo?.stopShimmer()
            handleFeedVideoError(videoDetailViewState.throwable)
        }
        }
    }

    private fun handleUi() {
        // Returns without changes until a successful, active response has set videoInfo.
        val info = videoInfo ?: return
        // A liked video shows the blue heart, tinted with the tab bar colour; otherwise the plain
        // heart is shown.
        if (info.isVideoLike()) {
            binding?.imgLike?.setImageResource(R.drawable.presentation_ic_blue_heart)
            binding?.imgLike?.drawable?.let { drawable ->
                DrawableCompat.setTint(
                        drawable,
                        Color.parseColor(getTabBarColor(this@VideoDetailActivity))
                )
            }
        } else {
            binding?.imgLike?.setImageResource(R.drawable.presentation_ic_heart)
        }
        // Negative counts are clamped on the shared VideoInfo itself, so a likeCount of -3 is
        // stored and shown as 0.
        if (info.likeCount <= 0) {
            info.likeCount = 0
        }
        if (info.commentCount <= 0) {
            info.commentCount = 0
        }
        binding?.imgUserProfile?.setImageURI(info.user.profileImageUrl)
        binding?.txtUserName?.text = info.user.fullName.trim()
        binding?.txtTitle?.text = info.title.trim()
        // The description colour follows the player mode: the default colour for the vertical
        // player, otherwise the tab bar colour.
        val color =
                Color.parseColor(
                        if (DataHolder.isVerticalPlayer()) getDefaultColor(this@VideoDetailActivity)
                        else getTabBarColor(this@VideoDetailActivity)
                )
        binding?.txtDescription?.handleDescription(info, this@VideoDetailActivity, color)
        binding?.txtLikeCount?.text = info.likeCount.toString()
        binding?.txtCommentCount?.text = info.commentCount.toString()
        // Keeps the clamped comment count in the activity field.
        commentCount = info.commentCount
        // On the viewer's own video the menu depends on the download setting; otherwise it is always shown
        val isDownloadAvailable =
                if (getUserDataInfo()?.userDataInfo?.userId == info.user.userId) {
                    getConfigStorage()?.configResponse?.download
                } else {
                    "true"
                }
        // Only the exact string "true" shows the menu. On the viewer's own video, a null download
        // setting hides it.
        binding?.imgMore?.visibility =
                if (isDownloadAvailable == "true") View.VISIBLE else View.GONE
        // The observer is tied to this activity's lifecycle. The follow button is hidden when the
        // author is in followingList or is the viewer, e.g. a list containing the author's userId
        // gives GONE.
        DataHolder.followingList.observe(this@VideoDetailActivity) { followerList ->
            val visible =
                    (!followerList.isNullOrEmpty() && followerList.contains(info.userId)) ||
                            getUserDataInfo()?.userDataInfo?.userId == info.userId
            binding?.txtFollow?.visibility = if (visible) View.GONE else View.VISIBLE
        }
        // Text posts get only the text view. Every other content type also gets the pager adapter.
        if (info.contentType == ContentType.TEXT.value) {
            showTextView(info, true)
        } else {
            showTextView(info, false)
            setPagerAdapter()
        }
    }
}
