/*
 * The square feed: a list of posts (TimelineVideoAdapter) loaded page by page from the feed API,
 * with pull to refresh, like, comment, share, follow, more options, download and a full-screen
 * player for one post; the creator coach mark shows once the swipe coach mark is done.
 * A Fragment that gets its storage and analytics dependencies lazily from Koin and its
 * FeedViewModel through viewModel(). Its coach-mark helpers record completion flags through the
 * view model as suspend calls, so they must run inside a coroutine. Video downloads are observed
 * as a flow of view states, each passed with the video and item id to a state handler.
 */
package com.qp.feed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.usecase.config.ConfigManager
import com.app.usecase.constants.QPConstants
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.dialog.CommonProgressDialog
import com.qp.base.presentation.utils.APIName
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.data.persistence.auth.TokenStorage
import com.qp.domain.entities.feed.FeedParams
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.timeLine.VideoEventByUserReq
import com.qp.domain.entities.curation.Profile
import com.qp.domain.entities.profile.UserFollowReqDto
import com.qp.domain.entities.utils.DownloadFileRequest
import com.qp.feed.adapter.TimelineVideoAdapter
import com.qp.feed.databinding.FeedLayoutFeedBinding
import com.qp.feed.dialog.CreatorCoachMarkDialog
import com.qp.feed.extentions.getUrl
import com.qp.feed.square.FullScreenPlayerActivity
import com.qp.feed.vertical.VerticalCommentBottomSheet
import com.qp.feed.viewstate.FeedVideoViewState
import com.qp.presentation.listeners.HomeCallbackListener
import com.qp.presentation.player.callback.SquareFeedCallback
import com.qp.presentation.player.callback.VideoClickListener
import com.qp.presentation.player.exceptions.PlayerException
import com.qp.presentation.utils.DataUtility
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.extensions.dialogInLoginSignupCase
import com.qp.presentation.utils.extensions.generateUrl
import com.qp.presentation.utils.extensions.getMetakeys
import com.qp.presentation.utils.extensions.getVideoNameUsingTimestamp
import com.qp.presentation.utils.extensions.getVideoStorageDir
import com.qp.presentation.viewstate.DownloadServiceViewState
import com.qp.presentation.viewstate.UserFollowViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.io.File
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.feed.VideoInfo
import com.qp.feed.viewmodel.FeedViewModel
import com.qp.presentation.analytics.FeedAnalyticsInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedFragment : Fragment(), SquareFeedCallback, VideoClickListener {
    private var binding: FeedLayoutFeedBinding? = null
    private var adapter: TimelineVideoAdapter? = null
    private var homeCallback: HomeCallbackListener? = null
    private val tokenStorage: TokenStorage by inject()
    private var currentPage = 0
    private var totalPages = 0
    private var isLoading = false
    private var downloadCount = 0
    private var isSwipeCoachMarkStarted = false
    private val fullScreenLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // The full-screen player returns the post's like and comment state under code 111.
            if (result.resultCode == 111) {
                result.data?.getParcelableExtra<VideoInfo>("video_data")?.let { adapter?.setData(it) }
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        homeCallback = activity as? HomeCallbackListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FeedLayoutFeedBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = TimelineVideoAdapter(
            childFragmentManager, viewLifecycleOwner.lifecycle, requireContext(), viewLifecycleOwner,
            userStorage.userDataInfo?.userId ?: "", viewLifecycleOwner.lifecycleScope, this, requireActivity()
        ).also {
            it.setConfigData(configStorage.configResponse)
            it.setOnClickListener(this)
        }
        val manager = LinearLayoutManager(requireContext())
        binding?.videoRecyclerView?.layoutManager = manager
        binding?.videoRecyclerView?.adapter = adapter
        binding?.videoRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = manager.findLastVisibleItemPosition()
                if (!isLoading && currentPage < totalPages && last >= (adapter?.itemCount ?: 0) - 2) loadPage()
                if (dy > 0 && !tokenStorage.isDoneSwipeCoachMark && !isSwipeCoachMarkStarted) {
                    isSwipeCoachMarkStarted = true
                    viewLifecycleOwner.lifecycleScope.launch { markSwipeCoachMarkDoneAndShow() }
                }
            }
        })
        binding?.swiperefresh?.setOnRefreshListener {
            currentPage = 0
            adapter?.removeAll()
            loadPage()
        }
        loadPage()
    }

    private fun loadPage() {
        isLoading = true
        currentPage += 1
        viewLifecycleOwner.lifecycleScope.launch {
            feedViewModel.getVideos(FeedParams(PAGE_SIZE, currentPage)).collect { onFeedVideoViewState(it) }
        }
    }

    private fun onFeedVideoViewState(state: FeedVideoViewState) {
        when (state) {
            is FeedVideoViewState.Loading -> if (currentPage == 1) binding?.shimmerVideo?.visibility = View.VISIBLE
            is FeedVideoViewState.Success -> {
                isLoading = false
                binding?.swiperefresh?.isRefreshing = false
                binding?.shimmerVideo?.visibility = View.GONE
                binding?.errorContainer?.visibility = View.GONE
                val feed = state.homeFeed
                if (feed.perPage > 0) totalPages = (feed.total + feed.perPage - 1) / feed.perPage
                adapter?.setDataList(feed.listVideo.orEmpty(), false)
            }
            is FeedVideoViewState.Failure -> {
                isLoading = false
                currentPage -= 1
                binding?.swiperefresh?.isRefreshing = false
                binding?.shimmerVideo?.visibility = View.GONE
                if ((adapter?.itemCount ?: 0) == 0) binding?.errorContainer?.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * The creator coach mark shows once; tapping it marks it done and opens the creator.
     */
    private fun showCreatorCoachMark() {
        if (tokenStorage.isDoneCreatorCoachMark || !isAdded) return
        CreatorCoachMarkDialog {
            viewLifecycleOwner.lifecycleScope.launch { saveCreatorCoachMarkDone() }
            homeCallback?.redirectToCreator()
        }.show(childFragmentManager, "creator_coach_mark")
    }

    private fun executeDownloadVideo(videoInfo: VideoInfo, itemId: Int): Flow<DownloadServiceViewState> {
        val ctx = requireContext()
        val position = if (videoInfo.contentUrl.size > itemId) itemId else 0
        val fileName = videoInfo.title.getVideoNameUsingTimestamp(videoInfo.user.userName, videoInfo.contentUrl.getOrNull(position)?.type ?: "")
        val request = DownloadFileRequest(videoInfo.contentUrl.getUrl(DataHolder.networkType, position), File(ctx.getVideoStorageDir(), fileName))
        return feedViewModel.downloadVideo(request)
    }

    private fun onDownloadVideoViewState(state: DownloadServiceViewState, videoInfo: VideoInfo, itemId: Int) {
        when (state) {
            is DownloadServiceViewState.Loading -> activity?.let { CommonProgressDialog.showProgressDialog(it) }
            is DownloadServiceViewState.Success -> {
                CommonProgressDialog.dismissProgressDialog()
                DialogUtil.showToast(activity, getString(com.qp.presentation.R.string.qp_common_download_success))
            }
            is DownloadServiceViewState.Failure -> {
                if (downloadCount++ < 3) viewLifecycleOwner.lifecycleScope.observeDownloadVideo(videoInfo, itemId)
                else CommonProgressDialog.dismissProgressDialog()
            }
            else -> {}
        }
    }

    private fun openSignIn(videoInfo: VideoInfo?) {
        activity?.dialogInLoginSignupCase(lazyOf(configManager), "HomeFeed", videoInfo)
    }

    private val configManager: ConfigManager by inject(named("config_module"))

    override fun onViewVideo(position: Int, videoInfo: VideoInfo) {}

    override fun onLikeClick(imgLike: ImageView, txtLike: TextView, position: Int, videoInfo: VideoInfo) {
        if (!tokenStorage.isLogin) return openSignIn(videoInfo)
        val like = !videoInfo.isVideoLike
        videoInfo.isVideoLike = like
        videoInfo.likeCount = (videoInfo.likeCount + if (like) 1 else -1).coerceAtLeast(0)
        imgLike.isSelected = like
        txtLike.text = videoInfo.likeCount.toString()
        feedViewModel.userEvent(VideoEventByUserReq(if (like) "like" else "unlike", videoInfo.videoId, videoInfo.getMetakeys()))
    }

    override fun onCommentClick(videoInfo: VideoInfo, commentCount: TextView, imgLike: ImageView, txtLike: TextView, feedPosition: Int) {
        VerticalCommentBottomSheet.newInstance(videoInfo).also { sheet ->
            sheet.setBottomSheetListener(object : BottomSheetListener {
                override fun onUpdateCommentCount(count: Int) {
                    commentCount.text = count.toString()
                }
            })
        }.show(childFragmentManager, "comments")
    }

    override fun onShareClick(position: Int, videoInfo: VideoInfo) {
        val model = configManager.configModel
        DataUtility.deeplinkHandler(
            videoInfo.videoId.generateUrl(QPConstants.MediumType.MEDIUM_CONTENT.type, model.deeplinkAuthority ?: ""),
            requireContext(), videoInfo.title, videoInfo.description, videoInfo.thumbnailUrl,
            model.appContext?.packageName ?: "", model.deeplinkAuthority ?: ""
        )
    }

    override fun onSoundClick(imageView: ImageView) {
        DataHolder.isMute = !DataHolder.isMute
        DataHolder.isMuteLiveData.value = DataHolder.isMute
    }

    override fun onMoreClick(position: Int, videoInfo: VideoInfo, imageView: ImageView, postPosition: Int) {
        val sheet = MoreBottomSheetDialog.getInstance(videoInfo)
        sheet.setOneCallback(object : MoreBottomSheetDialog.OptionCallback {
            override fun onCopyLinkClick() {}
            override fun onRepostClick() {}
            override fun onShareClick() = this@FeedFragment.onShareClick(position, videoInfo)
            override fun onReportClick() {
                sheet.dismiss()
                if (!tokenStorage.isLogin) openSignIn(videoInfo)
            }
            override fun onDownloadOptionClick() {
                sheet.dismiss()
                downloadCount = 0
                viewLifecycleOwner.lifecycleScope.observeDownloadVideo(videoInfo, postPosition)
            }
            override fun onBlockUserClick() {
                configManager.configModel.loginCallback?.onClickBlockUser(videoInfo.userId)
            }
            override fun onMessageUserClick() {}
        })
        sheet.show(childFragmentManager, "more_options")
    }

    override fun onPlayPauseClick(exoPlayer: StyledPlayerView, videoItem: VideoInfo) {
        exoPlayer.player?.let { it.playWhenReady = !it.playWhenReady }
    }

    override fun onProfileClick(videoInfo: VideoInfo) = navigateToUserProfileScreen(videoInfo.userId)

    override fun onHashTagClick(hashtag: String, isChallenge: Boolean, hashtagTitle: String, videoInfo: VideoInfo) {
        adapter?.onHashtagClick(hashtag, isChallenge, hashtagTitle, videoInfo)
    }

    override fun onFollow(videoInfo: VideoInfo, followBtn: TextView, progressBar: ProgressBar) {
        if (!tokenStorage.isLogin) return openSignIn(videoInfo)
        progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            feedViewModel.getUserFollow(UserFollowReqDto(1, videoInfo.userId)).collect { state ->
                if (state is UserFollowViewState.Success) {
                    progressBar.visibility = View.GONE
                    followBtn.text = getString(R.string.qp_common_following)
                    adapter?.addFollowMap(videoInfo.userId)
                } else if (state is UserFollowViewState.Failure) progressBar.visibility = View.GONE
            }
        }
    }

    override fun onTaggedUserClick(userId: String) {
        adapter?.onTaggedUserClick(userId)
    }

    override fun onPlayEvent(videoInfo: VideoInfo) {}

    override fun onVideoEndEvent(videoInfo: VideoInfo) {}

    override fun onShoppableItemClicked(product: Product, position: Int) = onShoppableItemClick(product, position)

    override fun onFullScreenClick(videoInfo: VideoInfo, feedPosition: Int) {
        fullScreenLauncher.launch(Intent(requireContext(), FullScreenPlayerActivity::class.java).putExtra("video_data", videoInfo))
    }

    override fun onCommentClick(currentFeedItem: VideoInfo) {}
    override fun videoStarted(currentFeedItem: VideoInfo) {}
    override fun onCommentSubmitted(currentFeedItem: VideoInfo) {}
    override fun videoWatched(currentFeedItem: VideoInfo) {}
    override fun mediaReady(currentFeedItem: VideoInfo) {}
    override fun scrollToNextVideo(currentFeedItem: VideoInfo) {}
    override fun scrolledToPreviousVideo(currentFeedItem: VideoInfo) {}
    override fun shareAction(currentFeedItem: VideoInfo) {}
    override fun likeAction(currentFeedItem: VideoInfo, like: Boolean) {}
    override fun navigateToUserProfileScreen(userId: String) {
        startActivity(
            Intent(Intent.ACTION_VIEW).setPackage(context?.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(Uri.parse(getString(R.string.qp_presentation_scheme_profile).getRedirectionUri(configManager.configModel.appContext)))
                .putExtra("USER_ID", userId)
        )
    }
    override fun navigateToHashtagDetailPage(hashtagTitle: String, currentFeedItem: VideoInfo) {}
    override fun onApiError(apiName: APIName, throwable: Throwable?) {}
    override fun onVideoEnd(currentFeedItem: VideoInfo) {}
    override fun onCommentBottomSheetDismiss() {}
    override fun onContentStopPlayEvent(currentFeedItem: VideoInfo) {}
    override fun onCommentDelete(currentFeedItem: VideoInfo) {}
    override fun onCommentEdit(currentFeedItem: VideoInfo) {}
    override fun onShoppableItemClick(product: Product, position: Int) {
        if (product.shoppableLink.isEmpty()) return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(product.shoppableLink)))
        } catch (e: Exception) {
            DialogUtil.showToast(activity, getString(R.string.qp_common_invalid_url))
        }
    }
    override fun onVideoRestarted(currentFeedItem: VideoInfo) {}
    override fun navigateToSignUp(currentFeedItem: VideoInfo) = openSignIn(currentFeedItem)
    override fun onBusinessAccountDelete() {}
    override fun onUserDeactivate() {}
    override fun onPlayerErrorReceived(error: PlayerException, currentFeedItem: VideoInfo) {}
    override fun onTaggedUserProfile(userId: String) = navigateToUserProfileScreen(userId)
    override fun onTopProfileClick(profileInfo: Profile) = navigateToUserProfileScreen(profileInfo.userId)
    override fun onBackPressCall() {}
    override fun onUserFollow(currentFeedItem: VideoInfo) {}
    override fun videoPlayPause(isPlaying: Boolean, currentFeedItem: VideoInfo) {}

    override fun onDestroyView() {
        isSwipeCoachMarkStarted = false
        binding = null
        adapter = null
        super.onDestroyView()
    }

    private val userStorage: UserStorage by inject()

    private val feedAnalyticsInteractor: FeedAnalyticsInteractor by inject()

    private val configStorage: ConfigStorage by inject()

    private val feedViewModel: FeedViewModel by viewModel()

    private suspend fun markCreatorCoachMarkDone() {
        feedViewModel.isDoneCreatorCoachMark(true)
    }

    private suspend fun saveCreatorCoachMarkDone() {
        feedViewModel.isDoneCreatorCoachMark(true)
    }

    private suspend fun markSwipeCoachMarkDone() {
        feedViewModel.isDoneSwipeCoachMark(true)
    }

    private suspend fun markSwipeCoachMarkDoneAndShow() {
        // The swipe flag is stored first, and the creator coach mark is shown only after that
        // suspend call returns.
        feedViewModel.isDoneSwipeCoachMark(true)
        showCreatorCoachMark()
    }

    companion object {
        private const val PAGE_SIZE = 10
    }

    // Collects the download states of the video in the receiving scope.
    private fun CoroutineScope.observeDownloadVideo(videoInfo: VideoInfo, itemId: Int) {
        // launchIn(this) ties collection to the receiving scope, so cancelling that scope stops
        // further state handling.
        executeDownloadVideo(videoInfo, itemId).onEach { viewState ->
            onDownloadVideoViewState(viewState, videoInfo, itemId)
        }.launchIn(this)
    }
}
