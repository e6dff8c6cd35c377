/*
 * The square sub-feed: a vertical list of posts (FeedVideoAdapter rows with their media pager)
 * opened from a profile, a hashtag, a challenge, a search or a list handed over by the caller.
 * Pages come from SubFeedViewModel by source ("Profile", "HashtagDetail", "ChallengeDetail",
 * "searchPost", anything else: recent videos) and id; a list handed over is shown as it is and,
 * with a source, paged on from there. After each page the viewer's likes on it are fetched and
 * applied. Row actions: like/unlike and share send a user event, follow, download (retried three
 * times), comments open CommentActivity, profile/hashtag/tagged user open their screens by scheme,
 * product taps send a product event. A guest is asked to sign in for the logged-in actions.
 */
package com.qp.presentation.player.square

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.usecase.config.ConfigManager
import com.app.usecase.constants.QPConstants
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.APIName
import com.qp.data.persistence.auth.TokenStorage
import com.qp.data.persistence.blocked_user.BlockedUserStorage
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.config.ShareData
import com.qp.domain.entities.curation.Profile
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.like.VideosLikeRequest
import com.qp.domain.entities.feed.timeLine.ProductEventRequest
import com.qp.domain.entities.feed.timeLine.VideoEventByUserReq
import com.qp.domain.entities.profile.UserFollowReqDto
import com.qp.domain.entities.subFeed.SubFeedParams
import com.qp.domain.entities.utils.DownloadFileRequest
import com.qp.presentation.R
import com.qp.presentation.activities.CommentActivity
import com.qp.presentation.databinding.FragmentSubFeedBinding
import com.qp.presentation.listeners.PageScrollListener
import com.qp.presentation.player.adapter.FeedVideoAdapter
import com.qp.presentation.player.callback.SquareFeedCallback
import com.qp.presentation.player.callback.VideoClickListener
import com.qp.presentation.player.exceptions.PlayerException
import com.qp.presentation.player.extentions.getUrl
import com.qp.presentation.player.viewmodel.SubFeedViewModel
import com.qp.presentation.player.viewstate.LikeViewState
import com.qp.presentation.player.viewstate.SubFeedViewState
import com.qp.presentation.utils.DataUtility
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.extensions.dialogInLoginSignupCase
import com.qp.presentation.utils.extensions.generateSuffix
import com.qp.presentation.utils.extensions.generateUrl
import com.qp.presentation.utils.extensions.getMetakeys
import com.qp.presentation.utils.extensions.getRedirectionUri
import com.qp.presentation.utils.extensions.getVideoNameUsingTimestamp
import com.qp.presentation.utils.extensions.getVideoStorageDir
import com.qp.presentation.utils.extensions.isLikeOrUnLikeVideo
import com.qp.presentation.viewstate.DownloadServiceViewState
import com.qp.presentation.viewstate.UserEventViewState
import com.qp.presentation.viewstate.UserFollowViewState
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Paging state (currentPage, totalPages, isLoading, isLastPage) is read by the scroll listener
 * made in setAdapter and is advanced by onVideosViewState after each page. FeedVideoAdapter rows
 * call back into the VideoClickListener and SquareFeedCallback methods below. Each network call is
 * collected in the view lifecycle scope, so it stops with the view.
 */
class SubFeedFragment : Fragment(), VideoClickListener, SquareFeedCallback {

    /**
     * Resolved on first access, which comes from loadPage, showVideos or a row action, all after
     * the view exists.
     */
    private val viewModel: SubFeedViewModel by lazy(
        SubFeedViewModelProvider(this, null, null, FragmentViewModelOwnerProvider(this), null)
    )
    private val configStorage: ConfigStorage by lazy(ConfigStorageProvider(this, null, null))
    private val userStorage: UserStorage by lazy(UserStorageProvider(this, null, null))
    private val tokenStorage: TokenStorage by inject()
    private val blockedUserStorage: BlockedUserStorage by inject()
    /**
     * A Lazy whose configModel is read at each use, so launch type, login callback, share settings
     * and host context are taken at the time of the tap.
     */
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))

    /**
     * Set in onCreateView and cleared in onDestroyView; every later use goes through ?., so
     * callbacks that arrive late find null and do nothing.
     */
    var binding: FragmentSubFeedBinding? = null
    private var adapter: FeedVideoAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Empty when the caller handed over a list without a source; then paging stops after that list
     * and pull to refresh only hides its spinner.
     */
    private var source: String = ""
    private var id: String = ""
    /**
     * Index into the first list shown, counted before blocked users are filtered out; showVideos
     * maps it to the filtered list.
     */
    private var startPosition = 0
    /**
     * Page size sent with each request and the divisor used for totalPages.
     */
    private var limit = 10
    /**
     * Pages shown so far, 0 before any; each request asks for offset currentPage + 1, so offsets
     * start at 1.
     */
    private var currentPage = 0
    /**
     * Taken from the first page's total, or from the caller with a handed-over list, and not
     * changed by later pages.
     */
    private var totalPages = 0
    /**
     * True from loadPage until its Success or Failure arrives; while it is true, scrolling to the
     * end asks for nothing.
     */
    private var isLoading = false
    private var isLastPage = false
    /**
     * Row whose video was last started; starting at NO_POSITION (-1) lets row 0 start on the first
     * scroll event.
     */
    private var currentPosition = RecyclerView.NO_POSITION
    /**
     * Retries of the current download: reset to 0 on each More tap and raised on each failure, so
     * one tap makes at most four attempts (the first and three retries).
     */
    private var downloadCount = 0

    /** Comment screen result: the comment count and like state it hands back. */
    private var commentTarget: Triple<VideoInfo, TextView, Pair<ImageView, TextView>>? = null
    /**
     * Registered as a field so it exists before the fragment is created, as the activity result
     * API requires; the callback updates the row stored in commentTarget.
     */
    private val commentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data ?: return@registerForActivityResult
            // Without a result intent or a stored target, nothing changes.
            val (videoInfo, commentCount, like) = commentTarget ?: return@registerForActivityResult
            // -1 marks a missing extra; then the shown count stays as it is.
            val count = data.getIntExtra("UPDATED_COMMENT", -1)
            if (count >= 0) {
                videoInfo.commentCount = count
                commentCount.text = count.toString()
            }
            // Missing like extras fall back to the current values, so the row is redrawn
            // unchanged. Example: likeCount 5 and no extras leaves 5 and the same heart.
            videoInfo.likeCount = data.getIntExtra("likeCount", videoInfo.likeCount)
            videoInfo.isVideoLike = data.getBooleanExtra("isVideoLike", videoInfo.isVideoLike)
            like.second.text = videoInfo.likeCount.toString()
            like.first.setImageResource(
                if (videoInfo.isVideoLike) R.drawable.presentation_ic_blue_heart else R.drawable.presentation_ic_heart
            )
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubFeedBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so !! cannot fail here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments every read below gets its default: empty source and id, position 0 and
        // no list, so loadPage runs for an empty source.
        val args = arguments ?: Bundle()
        source = args.getString(ARG_SOURCE).orEmpty()
        id = args.getString(ARG_ID).orEmpty()
        // A negative position becomes 0.
        startPosition = args.getInt(ARG_POSITION, 0).coerceAtLeast(0)
        // The adapter must exist before showVideos or loadPage can fill it.
        setAdapter()
        @Suppress("DEPRECATION")
        val videos = args.getParcelableArrayList<VideoInfo>(ARG_VIDEOS)
        if (videos != null) {
            // Without ARG_TOTAL_PAGES the list counts as the only page.
            totalPages = args.getInt(ARG_TOTAL_PAGES, 1)
            currentPage = 1
            // Example: a list with source "Profile" and totalPages 3 gives currentPage 1 and
            // isLastPage false, so reaching the end loads offset 2; with no source, isLastPage is
            // true whatever totalPages says.
            isLastPage = source.isEmpty() || currentPage >= totalPages
            showVideos(videos)
        } else {
            // No list: the first page is fetched, with the shimmer shown because currentPage is 0.
            loadPage()
        }
        // Pull to refresh reloads from offset 1 when there is a source; a handed-over list without
        // one cannot be fetched again, so only the spinner is cleared.
        binding?.swipeRefresh?.setOnRefreshListener {
            if (source.isEmpty()) {
                binding?.swipeRefresh?.isRefreshing = false
            } else {
                // Rows, page count and last-page flag are reset before the reload, so
                // onVideosViewState treats the result as a first page and recomputes totalPages.
                adapter?.removeAll()
                currentPage = 0
                isLastPage = false
                loadPage()
            }
        }
    }

    private fun setAdapter() {
        val activity = requireActivity()
        // The viewer's id is passed as empty when no user data is stored.
        adapter = FeedVideoAdapter(
            activity, requireContext(), this, childFragmentManager, lifecycle, viewLifecycleOwner,
            userStorage.userDataInfo?.userId.orEmpty(), viewLifecycleOwner.lifecycleScope
        )
        adapter?.setConfigStorage(configStorage)
        adapter?.setOnClickListener(this)
        // The same layout manager is handed to the scroll listener, so it does not look up the
        // list's own on each scroll.
        layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.addOnScrollListener(object : PageScrollListener(layoutManager) {
            // Both checks read the fragment's current fields at each scroll event.
            override fun isLastPage(): Boolean = this@SubFeedFragment.isLastPage

            override fun isLoading(): Boolean = this@SubFeedFragment.isLoading

            override fun loadMoreItems() {
                // The base class has already found the end in view and no load running; this also
                // requires a page beyond currentPage.
                if (currentPage < totalPages) loadPage()
            }

            // Called on every scroll event with the first visible position, or -1 when there are
            // no rows; comparing it with currentPosition starts a video only when that row
            // changes, not on every scrolled pixel.
            override fun onItemIsFirstVisibleItem(index: Int) {
                // The first fully shown row plays; the one before it pauses.
                if (index >= 0 && index != currentPosition) {
                    adapter?.pauseAllVideo()
                    adapter?.playCurrentVideo(index)
                    currentPosition = index
                }
            }
        })
    }

    /**
     * Marks a load as running and, for the first page only, swaps the list for the shimmer; later
     * pages load behind the rows already shown. Example: currentPage 2 asks for offset 3 with
     * limit 10.
     */
    private fun loadPage() {
        isLoading = true
        if (currentPage == 0) showShimmer(true)
        val params = SubFeedParams(id = id, limit = limit, offset = currentPage + 1, pageType = source)
        // Collected in the view lifecycle scope, so collection ends when the view is destroyed;
        // each state goes to the handler built for this fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            val handler = VideosStateHandler(this@SubFeedFragment)
            viewModel.getSubFeedVideo(params).collect { handler(it) }
        }
    }

    /**
     * Loading and Initial change nothing; Success and Failure both end the load, the refresh
     * spinner and the shimmer.
     */
    fun onVideosViewState(state: SubFeedViewState) {
        when (state) {
            is SubFeedViewState.Loading, is SubFeedViewState.Initial -> Unit
            is SubFeedViewState.Success -> {
                isLoading = false
                binding?.swipeRefresh?.isRefreshing = false
                showShimmer(false)
                val page = state.homeFeed
                // Advanced only on success, so after a failure the next scroll to the end asks for
                // the same offset again.
                currentPage++
                if (currentPage == 1) {
                    // Only the first page sets totalPages, from the total it reports (0 when
                    // missing) and limit.
                    totalPages = DataUtility.getTotalPages(page?.total ?: 0, limit)
                }
                // Checked after each page; once it is true, the scroll listener stops asking for
                // more.
                isLastPage = currentPage >= totalPages
                // A missing page shows an empty list.
                showVideos(page?.listVideo.orEmpty())
            }
            is SubFeedViewState.Failure -> {
                isLoading = false
                binding?.swipeRefresh?.isRefreshing = false
                showShimmer(false)
                // The throwable's message is shown when it has one, else the generic error text.
                DialogUtil.showToast(context, state.throwable.message ?: getString(R.string.qp_common_generic_error_message))
            }
        }
    }

    /** Shows a page and, for a signed-in viewer, asks which of its videos they like. */
    private fun showVideos(videos: List<VideoInfo>) {
        // Posts by blocked users are dropped before they reach the adapter.
        val blocked = blockedUserStorage.blockedUserIds
        val page = videos.filterNot { blocked.contains(it.userId) }
        // Rows already present; 0 means this is the first list shown, the only time startPosition
        // is used.
        val first = adapter?.itemCount ?: 0
        adapter?.setDataList(page)
        // startPosition counts the unfiltered list, so it is lowered by the blocked posts before
        // it. Example: startPosition 3 with videos[1] blocked gives target 2; if videos[3] itself
        // is blocked and none before it, target 3 lands on the next unblocked post.
        val target = videos.take(startPosition).count { !blocked.contains(it.userId) }
        // Both indices are checked, so a start beyond either list leaves the list at the top.
        if (first == 0 && startPosition in videos.indices && target in page.indices) {
            binding?.recyclerView?.scrollToPosition(target)
        }
        // Guests skip the like lookup; the request carries the ids of the filtered page only.
        if (tokenStorage.isLogin && page.isNotEmpty()) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The handler keeps this page's items so their like flags can be set when the
                // answer comes.
                val handler = LikesStateHandler(this@SubFeedFragment, page)
                viewModel.getLikeByUser(VideosLikeRequest(page.map { it.videoId })).collect { handler(it) }
            }
        }
    }

    /**
     * Every item of the page is set: ids in the answer become liked and all others unliked, so a
     * stale flag is cleared. notifyDataSetChanged then redraws all rows, since the changed ones
     * are not tracked.
     */
    fun onLikesViewState(homeFeed: List<VideoInfo>, state: LikeViewState) {
        if (state is LikeViewState.Success) {
            val liked = state.likeList.videosId.toSet()
            homeFeed.forEach { it.isVideoLike = liked.contains(it.videoId) }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The shimmer and the list are never visible at the same time.
     */
    private fun showShimmer(show: Boolean) {
        binding?.shimmerVideo?.visibility = if (show) View.VISIBLE else View.GONE
        if (show) binding?.shimmerVideo?.startShimmer() else binding?.shimmerVideo?.stopShimmer()
        binding?.recyclerView?.visibility = if (show) View.GONE else View.VISIBLE
    }

    /** True for a signed-in viewer; a guest gets the sign-in prompt (or the host's sign-up in SDK launches). */
    private fun requireLogin(videoInfo: VideoInfo?): Boolean {
        // Returns true only for a signed-in viewer. A guest in an SDK launch is handed to the
        // host's login callback, and nothing happens if none is set; otherwise the sign-in dialog
        // opens. Callers stop on false.
        if (tokenStorage.isLogin) return true
        if (configManager.value.configModel.launchType == QPConstants.LaunchType.SDK) {
            configManager.value.configModel.loginCallback?.onLoginRegistrationRequired(videoInfo, false)
        } else {
            requireActivity().dialogInLoginSignupCase(configManager, "SubFeed", videoInfo)
        }
        return false
    }

    /**
     * launchIn(this) collects in the launched coroutine's scope, which belongs to the view
     * lifecycle.
     */
    private fun sendUserEvent(request: VideoEventByUserReq) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.userEvent(request).onEach(VideoEventStateHandler(this@SubFeedFragment)::invoke).launchIn(this)
        }
    }

    /**
     * Only failures reach the viewer, as a toast; success is silent.
     */
    fun onVideoEventViewState(state: UserEventViewState) {
        if (state is UserEventViewState.Failure) {
            DialogUtil.showToast(context, state.throwable.message ?: getString(R.string.qp_common_generic_error_message))
        }
    }

    /**
     * The like flag, count and icon change at once, before the event is sent, and the event's type
     * is derived from the new flag.
     */
    override fun onLikeClick(imgLike: ImageView, txtLike: TextView, position: Int, videoInfo: VideoInfo) {
        if (!requireLogin(videoInfo)) return
        videoInfo.isVideoLike = !videoInfo.isVideoLike
        // Example: count 5 while liked becomes 4 unliked; a count of 0 stays 0 when unliking,
        // since it cannot drop below 0.
        videoInfo.likeCount = (videoInfo.likeCount + if (videoInfo.isVideoLike) 1 else -1).coerceAtLeast(0)
        txtLike.text = videoInfo.likeCount.toString()
        imgLike.setImageResource(
            if (videoInfo.isVideoLike) R.drawable.presentation_ic_blue_heart else R.drawable.presentation_ic_heart
        )
        sendUserEvent(
            VideoEventByUserReq(requireContext().isLikeOrUnLikeVideo(videoInfo.isVideoLike), videoInfo.videoId, videoInfo.getMetakeys())
        )
    }

    /**
     * Guests may share too; only the share event needs a signed-in viewer.
     */
    override fun onShareClick(position: Int, videoInfo: VideoInfo) {
        val model = configManager.value.configModel
        if (tokenStorage.isLogin) {
            sendUserEvent(VideoEventByUserReq(getString(R.string.qp_common_share), videoInfo.videoId, videoInfo.getMetakeys()))
        }
        // With the default share enabled, a link is built from the video id and the configured
        // deeplink authority (empty when none) and passed to DataUtility.deeplinkHandler with the
        // title, the description and the share thumbnail, falling back to the plain thumbnail.
        // Otherwise the host's share callback gets a ShareData holding only the link suffix and
        // the author's names and picture.
        if (!model.isDefaultShareDisabled) {
            val authority = model.deeplinkAuthority ?: ""
            DataUtility.deeplinkHandler(
                videoInfo.videoId.generateUrl(QPConstants.MediumType.MEDIUM_CONTENT.type, authority),
                requireActivity(), videoInfo.title, videoInfo.description,
                videoInfo.shareThumbnail.ifEmpty { videoInfo.thumbnailUrl },
                model.appContext?.packageName ?: requireContext().packageName, authority
            )
        } else {
            model.loginCallback?.onShareAction(
                ShareData(
                    title = videoInfo.title,
                    description = videoInfo.description,
                    deeplink = videoInfo.videoId.generateSuffix(QPConstants.MediumType.MEDIUM_CONTENT.type),
                    thumbnail = videoInfo.thumbnailUrl,
                    userName = videoInfo.user.userName,
                    fullName = videoInfo.user.fullName,
                    profileImage = videoInfo.user.profileImageUrl
                )
            )
        }
    }

    /** More: download the post's media at the shown page. */
    override fun onMoreClick(position: Int, videoInfo: VideoInfo, imageView: ImageView, postPosition: Int) {
        // A guest gets the sign-in prompt instead; each tap resets the retry count before the
        // first attempt.
        if (!requireLogin(videoInfo)) return
        downloadCount = 0
        DownloadVideoCollector(this, videoInfo, postPosition).launch(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Builds the download flow for one media item of the post; a postPosition past the end of
     * contentUrl falls back to the first item. Example: two items and postPosition 3 download item
     * 0.
     */
    fun executeDownloadVideo(videoInfo: VideoInfo, postPosition: Int): Flow<DownloadServiceViewState> {
        val position = if (videoInfo.contentUrl.size > postPosition) postPosition else 0
        val context = requireContext()
        // The file name is built from the title, the author's user name and the item's type.
        val fileName = videoInfo.title.getVideoNameUsingTimestamp(
            videoInfo.user.userName, videoInfo.contentUrl[position].type
        )
        val file = File(context.getVideoStorageDir(), fileName)
        // The URL picked for the item depends on DataHolder.networkType.
        return viewModel.downloadVideo(
            DownloadFileRequest(videoInfo.contentUrl.getUrl(DataHolder.networkType, position), file)
        )
    }

    /**
     * A Failure starts the whole download again while downloadCount is under 3, so the fourth
     * failure in a row shows the error toast. Other states change nothing.
     */
    fun onDownloadVideoViewState(state: DownloadServiceViewState, videoInfo: VideoInfo, postPosition: Int) {
        when (state) {
            is DownloadServiceViewState.Success ->
                Toast.makeText(context, getString(R.string.qp_common_download_success), Toast.LENGTH_SHORT).show()
            is DownloadServiceViewState.Failure -> {
                if (downloadCount < 3) {
                    downloadCount++
                    DownloadVideoCollector(this, videoInfo, postPosition).launch(viewLifecycleOwner.lifecycleScope)
                } else {
                    DialogUtil.showToast(context, getString(R.string.qp_common_generic_error_message))
                }
            }
            else -> Unit
        }
    }

    /**
     * Guests are prompted instead; the tapped row's button and progress bar go to the handler so
     * the state callbacks can update them.
     */
    override fun onFollow(videoInfo: VideoInfo, followBtn: TextView, progressBar: ProgressBar) {
        if (!requireLogin(videoInfo)) return
        viewLifecycleOwner.lifecycleScope.launch {
            val handler = UserFollowStateHandler(this@SubFeedFragment, videoInfo.userId, followBtn, progressBar)
            viewModel.getUserFollow(UserFollowReqDto(1, videoInfo.userId)).collect { handler(it) }
        }
    }

    /**
     * While the request runs, the progress bar replaces the button. On success the button reads as
     * following and the adapter records the user id; on failure the button comes back with its old
     * text.
     */
    fun onUserFollowViewState(state: UserFollowViewState, userId: String, followBtn: TextView, progressBar: ProgressBar) {
        when (state) {
            is UserFollowViewState.Loading -> {
                followBtn.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            }
            is UserFollowViewState.Success -> {
                progressBar.visibility = View.GONE
                followBtn.visibility = View.VISIBLE
                followBtn.text = getString(R.string.qp_common_following)
                adapter?.addFollowMap(userId)
            }
            is UserFollowViewState.Failure -> {
                progressBar.visibility = View.GONE
                followBtn.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }

    /**
     * The row's views are stored before launch so the result callback can update the same count
     * and like views.
     */
    override fun onCommentClick(videoInfo: VideoInfo, commentCount: TextView, imgLike: ImageView, txtLike: TextView, feedPosition: Int) {
        commentTarget = Triple(videoInfo, commentCount, imgLike to txtLike)
        commentLauncher.launch(
            Intent(requireContext(), CommentActivity::class.java)
                .putExtra("TOPIC_ID", videoInfo.topicId)
                .putExtra("VIDEO_ID", videoInfo.videoId)
                .putExtra("COMMENT_COUNT", videoInfo.commentCount)
                .putExtra("video_data", videoInfo)
        )
    }

    /**
     * Opens a screen of this app from a scheme string resource: the intent is bound to this
     * package, and getRedirectionUri builds the URI from the host's app context when one is
     * configured, else from this fragment's context. The caller's block adds the extras last.
     */
    private fun openScheme(scheme: Int, extras: Intent.() -> Unit) {
        val intent = Intent(Intent.ACTION_VIEW).setPackage(requireContext().packageName)
        intent.data = Uri.parse(getString(scheme).getRedirectionUri(configManager.value.configModel.appContext ?: requireContext()))
        intent.extras()
        startActivity(intent)
    }

    override fun onProfileClick(videoInfo: VideoInfo) = navigateToUserProfileScreen(videoInfo.userId)

    override fun onTaggedUserClick(userId: String) = navigateToUserProfileScreen(userId)

    /**
     * The viewer's own id opens the home scheme flagged for the own profile; any other id, or any
     * id while no user data is stored, opens the profile scheme.
     */
    override fun navigateToUserProfileScreen(userId: String) {
        if (userId == userStorage.userDataInfo?.userId) {
            openScheme(R.string.qp_presentation_scheme_home) { putExtra("USER_ID", userId).putExtra("my_profile_fragment", true) }
        } else {
            openScheme(R.string.qp_presentation_scheme_profile) { putExtra("USER_ID", userId) }
        }
    }

    override fun onHashTagClick(hashtag: String, isChallenge: Boolean, hashtagTitle: String, videoInfo: VideoInfo) {
        // A challenge is opened by its id, a plain hashtag by its title.
        if (isChallenge) {
            openScheme(R.string.qp_presentation_scheme_hashtag_challenge) { putExtra("hashtag_id", hashtag) }
        } else {
            openScheme(R.string.qp_presentation_scheme_hashtag) { putExtra("hashtag_title", hashtagTitle) }
        }
    }

    /**
     * Both product callbacks end in the same handling.
     */
    override fun onShoppableItemClicked(product: Product, position: Int) = onShoppableItemClick(product, position)

    override fun onShoppableItemClick(product: Product, position: Int) {
        // The product event is tied to the row last started; before any row starts,
        // currentPosition is -1 and row 0 is used.
        val videoInfo = adapter?.getCurrentItem(currentPosition.coerceAtLeast(0))
        // The event is sent for signed-in viewers only, while the link below opens for anyone.
        if (tokenStorage.isLogin) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.productEvent(
                    ProductEventRequest(QPConstants.EventType.PRODUCT_CLICK.type, product.id, videoInfo?.videoId.orEmpty())
                ).onEach(ProductClickStateHandler(this@SubFeedFragment)::invoke).launchIn(this)
            }
        }
        // A blank link does nothing; a launch that throws, such as a link no app can open, shows
        // the invalid URL toast instead.
        if (product.shoppableLink.isNotEmpty()) {
            runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(product.shoppableLink))) }
                .onFailure { DialogUtil.showToast(context, getString(R.string.qp_common_invalid_url)) }
        }
    }

    /**
     * Product event states get the same failure toast as user events.
     */
    fun productClickEvent(state: UserEventViewState) = onVideoEventViewState(state)

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the fragment leaves the foreground.
        adapter?.pauseAllVideo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Videos are paused and the adapter is detached before binding is dropped; the adapter
        // field stays set, and a new view builds a new adapter in setAdapter.
        adapter?.pauseAllVideo()
        binding?.recyclerView?.adapter = null
        binding = null
    }

    // Row and player events this screen takes no action on.
    override fun onViewVideo(position: Int, videoInfo: VideoInfo) {}
    override fun onSoundClick(imageView: ImageView) {}
    override fun onPlayPauseClick(exoPlayer: StyledPlayerView, videoItem: VideoInfo) {}
    override fun onPlayEvent(videoInfo: VideoInfo) {}
    override fun onVideoEndEvent(videoInfo: VideoInfo) {}
    override fun onFullScreenClick(videoInfo: VideoInfo, feedPosition: Int) {}
    override fun onCommentClick(currentFeedItem: VideoInfo) {}
    override fun videoStarted(currentFeedItem: VideoInfo) {}
    override fun onCommentSubmitted(currentFeedItem: VideoInfo) {}
    override fun videoWatched(currentFeedItem: VideoInfo) {}
    override fun mediaReady(currentFeedItem: VideoInfo) {}
    override fun scrollToNextVideo(currentFeedItem: VideoInfo) {}
    override fun scrolledToPreviousVideo(currentFeedItem: VideoInfo) {}
    override fun shareAction(currentFeedItem: VideoInfo) {}
    override fun likeAction(currentFeedItem: VideoInfo, like: Boolean) {}
    override fun navigateToHashtagDetailPage(hashtagTitle: String, currentFeedItem: VideoInfo) {}
    override fun onApiError(apiName: APIName, throwable: Throwable?) {}
    override fun onVideoEnd(currentFeedItem: VideoInfo) {}
    override fun onCommentBottomSheetDismiss() {}
    override fun onContentStopPlayEvent(currentFeedItem: VideoInfo) {}
    override fun onCommentDelete(currentFeedItem: VideoInfo) {}
    override fun onCommentEdit(currentFeedItem: VideoInfo) {}
    override fun onVideoRestarted(currentFeedItem: VideoInfo) {}
    /**
     * A sign-up request from a row goes through the same guest handling as the other logged-in
     * actions; the result is not used.
     */
    override fun navigateToSignUp(currentFeedItem: VideoInfo) {
        requireLogin(currentFeedItem)
    }
    override fun onBusinessAccountDelete() {}
    override fun onUserDeactivate() {}
    override fun onPlayerErrorReceived(error: PlayerException, currentFeedItem: VideoInfo) {}
    /**
     * Tagged-user and top-profile taps open profiles through the same own-or-other choice.
     */
    override fun onTaggedUserProfile(userId: String) = navigateToUserProfileScreen(userId)
    override fun onTopProfileClick(profileInfo: Profile) = navigateToUserProfileScreen(profileInfo.userId)
    override fun onBackPressCall() {}
    override fun onUserFollow(currentFeedItem: VideoInfo) {}
    override fun videoPlayPause(isPlaying: Boolean, currentFeedItem: VideoInfo) {}

    /**
     * Argument keys read in onViewCreated; each factory writes only some of them, and a missing
     * key takes its default there.
     */
    companion object {
        private const val ARG_SOURCE = "source"
        private const val ARG_ID = "id"
        private const val ARG_POSITION = "position"
        private const val ARG_VIDEOS = "videos"
        private const val ARG_TOTAL_PAGES = "totalPages"

        /** Pages of a source ("Profile", "HashtagDetail", "searchPost", …) for an id. */
        fun newInstance(source: String, id: String): SubFeedFragment =
            newInstance(source, id, 0)

        /** A list handed over, opened at position; it is not paged further. */
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(videos: ArrayList<VideoInfo>, position: Int, isPaged: Boolean): SubFeedFragment =
            SubFeedFragment().apply {
                // No source is written, so the list is the only page: isLastPage starts true and
                // pull to refresh does nothing.
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_VIDEOS, videos)
                    putInt(ARG_POSITION, position)
                    putInt(ARG_TOTAL_PAGES, 1)
                }
            }

        /** Pages of a source for a search text or id, opened at position. */
        fun newInstance(from: String, searchParam: String, position: Int): SubFeedFragment =
            SubFeedFragment().apply {
                // No list is written, so onViewCreated fetches from offset 1, and position is
                // applied to that first page when it is in range.
                arguments = Bundle().apply {
                    putString(ARG_SOURCE, from)
                    putString(ARG_ID, searchParam)
                    putInt(ARG_POSITION, position)
                }
            }

        /** The first page already loaded by the caller, paged on from the source. */
        fun newInstance(videos: ArrayList<VideoInfo>, source: String, id: String, totalPages: Int): SubFeedFragment =
            SubFeedFragment().apply {
                // No position is written, so the view opens at the top; paging resumes at offset 2
                // while totalPages allows.
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_VIDEOS, videos)
                    putString(ARG_SOURCE, source)
                    putString(ARG_ID, id)
                    putInt(ARG_TOTAL_PAGES, totalPages)
                }
            }
    }
}
