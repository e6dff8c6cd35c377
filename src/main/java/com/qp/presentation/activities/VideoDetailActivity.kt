/*
 * Shows one video post in detail, with its comment list, a comment entry box and like, share,
 * comment, follow and more controls. onCreate inflates the binding and then runs init, which sets
 * up the header, the comment adapter and the config-driven visibility, the click listeners, the
 * video id, and the first comment page in that order. Paging state (currentPage, totalPages,
 * isLoading, isLastPage) is shared between getVideoComments and the scroll listener. The scroll
 * listener asks for the next page only while currentPage is below totalPages. The Post button
 * sends a reply when commentInfo is set and a new top-level comment otherwise.
 */
package com.qp.presentation.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.usecase.config.ConfigManager
import com.app.usecase.constants.QPConstants
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.dialog.CommonProgressDialog
import com.qp.base.presentation.utils.APIName
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.base.presentation.utils.getTabBarColor
import com.qp.base.presentation.utils.registerPermissionResultLauncher
import com.qp.base.presentation.utils.storagePermissionsGranted
import com.qp.config.analytics.FeedAnalyticsCallback
import com.qp.data.network.status.HttpStatus
import com.qp.data.persistence.auth.TokenStorage
import com.qp.data.persistence.blocked_user.BlockedUserStorage
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.config.ShareData
import com.qp.domain.entities.curation.Profile
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.comment.CommentInfo
import com.qp.domain.entities.feed.comment.CommentParams
import com.qp.domain.entities.feed.comment.EditCommentReqDto
import com.qp.domain.entities.feed.comment.PostCommentReqDto
import com.qp.domain.entities.feed.event.Data
import com.qp.domain.entities.feed.like.VideoLikeList
import com.qp.domain.entities.feed.like.VideosLikeRequest
import com.qp.domain.entities.feed.report.VideoDetailParams
import com.qp.domain.entities.feed.timeLine.MetakeyData
import com.qp.domain.entities.feed.timeLine.ProductEventRequest
import com.qp.domain.entities.feed.timeLine.VideoEventByUserReq
import com.qp.domain.entities.profile.BlockUserReqDto
import com.qp.domain.entities.profile.UserFollowReqDto
import com.qp.domain.entities.utils.DownloadFileRequest
import com.qp.presentation.R
import com.qp.presentation.adapters.CommentAdapter
import com.qp.presentation.analytics.FeedAnalyticsInteractor
import com.qp.presentation.databinding.FeedVideoDetailLayoutBinding
import com.qp.presentation.dialog.CommentBottomSheetDialog
import com.qp.presentation.dialog.CommonDialog
import com.qp.presentation.dialog.CommonDialogVerticalButton
import com.qp.presentation.dialog.ReportCommentReportOptionsDialog
import com.qp.presentation.listeners.CommentItemClickListener
import com.qp.presentation.player.Constants
import com.qp.presentation.player.adapter.FeedPagerAdapter
import com.qp.presentation.player.adapter.ShoppableAdapter
import com.qp.presentation.player.callback.ShoppableCallback
import com.qp.presentation.player.callback.SquareFeedCallback
import com.qp.presentation.player.callback.VideoClickListener
import com.qp.presentation.player.exceptions.PlayerException
import com.qp.presentation.player.extentions.getUrl
import com.qp.presentation.player.extentions.handleContentText
import com.qp.presentation.player.extentions.handleDescription
import com.qp.presentation.player.viewstate.LikeViewState
import com.qp.presentation.tooltip.SimpleTooltip
import com.qp.presentation.utils.DataUtility
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.enums.ContentType
import com.qp.presentation.utils.extensions.convertHashtagInString
import com.qp.presentation.utils.extensions.dialogInLoginSignupCase
import com.qp.presentation.utils.extensions.disable
import com.qp.presentation.utils.extensions.generateSuffix
import com.qp.presentation.utils.extensions.generateUrl
import com.qp.presentation.utils.extensions.getDefaultColor
import com.qp.presentation.utils.extensions.getMetakeys
import com.qp.presentation.utils.extensions.getTotalPages
import com.qp.presentation.utils.extensions.getVideoNameUsingTimestamp
import com.qp.presentation.utils.extensions.getVideoStorageDir
import com.qp.presentation.utils.extensions.hideKeyboard
import com.qp.presentation.utils.extensions.isLikeOrUnLikeVideo
import com.qp.presentation.utils.extensions.permissionsDialog
import com.qp.presentation.utils.showLongToast
import com.qp.presentation.utils.showShortToast
import com.qp.presentation.viewmodels.CommentViewModel
import com.qp.presentation.viewstate.BlockUserViewState
import com.qp.presentation.viewstate.DeleteCommentViewState
import com.qp.presentation.viewstate.DownloadServiceViewState
import com.qp.presentation.viewstate.PostCommentViewState
import com.qp.presentation.viewstate.UserEventViewState
import com.qp.presentation.viewstate.UserFollowViewState
import com.qp.presentation.viewstate.VideoCommentsViewState
import com.qp.presentation.viewstate.VideoDetailViewModel
import com.qp.presentation.viewstate.VideoDetailViewState
import java.io.File
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.Lazy
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import unnamed.VideoReportBottomSheet


/**
 * The activity implements the listener and callback interfaces itself, so it passes itself as the
 * handler: the comment adapter's click listener and feedCallback are both this.
 */
class VideoDetailActivity : FragmentActivity(),
    CommentItemClickListener,
    VideoClickListener,SquareFeedCallback,
    ShoppableCallback {

    private val viewModel: VideoDetailViewModel by viewModel()
    private val commentViewModel: CommentViewModel by viewModel()
    /**
     * The binding is assigned in onCreate before any setup runs, and every later access goes
     * through safe calls.
     */
    private var binding: FeedVideoDetailLayoutBinding? = null
    /**
     * When this is non-null, the Post button sends a reply to this comment; when it is null, the
     * button sends a new comment on the video.
     */
    private var commentInfo: CommentInfo? = null
    private var videoInfo: VideoInfo? = null
    private var videoId: String? = null
    private val userDataInfo: UserStorage by inject()
    private var focusRequest: AudioFocusRequest? = null
    private var feedAnalyticsCallback: FeedAnalyticsCallback? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var videoDownloadCount: Int = 1
    /**
     * This is the page size for comment requests, sent as the string "10".
     */
    private val limit = 10
    /**
     * Paging starts at page 1, and the scroll listener raises this value before each further
     * fetch.
     */
    private var currentPage = 1
    private val configStorage: ConfigStorage by inject()
    private var commentAdapter: CommentAdapter? = null
    private var shoppableAdapter: ShoppableAdapter? = null
    private var linerLayoutManager: LinearLayoutManager? = null
    /**
     * The ConfigManager instance is resolved from Koin under the "config_module" qualifier when
     * .value is first read.
     */
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(
            ConfigManager::class.java,
            qualifier = named("config_module")
        )
    private val blockUserStorage: Lazy<BlockedUserStorage> =
        KoinJavaComponent.inject(BlockedUserStorage::class.java)
    private var commentPosition: Int = -1
    /**
     * When this is not empty, the comment text watcher restores this prefix if an edit shortens
     * the text and drops it.
     */
    private var userName: String = ""
    private var parentPosition: Int = -1
    private var childPosition: Int = -1

    private var paginatedRV: RecyclerView? = null
    private var totalComments = 0
    /**
     * The scroll listener compares this value with currentPage to decide whether another page
     * exists.
     */
    private var totalPages = 0
    /**
     * This flag is set to true just before a further page is requested, which blocks duplicate
     * requests from repeated bottom hits.
     */
    private var isLoading = false
    private var isLastPage = false
    private var postPosition: Int = 0
    private var commentCount = -1

    // List to track already reported comment IDs in the current session
    private val reportedCommentIds = mutableListOf<String>()

    /**
     * The follow action is allowed only when isLogin on this storage returns true.
     */
    val tokenStorage: Lazy<TokenStorage> =
        KoinJavaComponent.inject(TokenStorage::class.java)
    private var feedCallback: SquareFeedCallback? = null
    private val analyticsInteractor: FeedAnalyticsInteractor by inject()
    /**
     * The binding must exist before init, because every setup step reads it. The analytics fields
     * are read from the config model only after init has run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FeedVideoDetailLayoutBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        feedCallback = this
        getWidth()
        init()
        firebaseAnalytics = configManager.value.configModel.firebaseAnalytics
        val qpAnalyticsCallback = configManager.value.configModel.qpAnalyticsCallback
        qpAnalyticsCallback?.let {
            // This cast requires the configured callback to implement FeedAnalyticsCallback. A
            // null callback leaves feedAnalyticsCallback null.
            feedAnalyticsCallback = it as FeedAnalyticsCallback
        }

        registerPermissionResultLauncher()
    }

    /**
     * getData must run before getVideoComments, because the fetch does nothing until videoId is
     * set.
     */
    private fun init() {
        setHeader()
        setCommentAdapter()
        setEventListener()
        getData()
        // The first comment page is requested only when the config's comment flag is true. A
        // missing config response counts as disabled.
        if (configStorage.configResponse?.comment == true) {
            getVideoComments()
        }
    }


    private fun getData() {

        // The "VIDEO_ID" intent extra becomes the id used for comment fetches and for the post
        // guard.
        videoId = intent.getStringExtra("VIDEO_ID").toString()
        getUserVideos()
    }


    /**
     * The adapter is built with the current user id (an empty string when there is no user), the
     * blocked user ids and the reported comment ids. It is attached with a vertical
     * LinearLayoutManager.
     */
    private fun setCommentAdapter() {
        commentAdapter = CommentAdapter(
            userDataInfo.userDataInfo?.userId ?: "",
            blockUserStorage.value.blockedUserIds,
            reportedCommentIds,
            lifecycleScope
        )
        commentAdapter?.setOnClickListener(this)
        linerLayoutManager = LinearLayoutManager(this)
        linerLayoutManager?.orientation = RecyclerView.VERTICAL
        binding?.commentRecyclerView?.layoutManager = linerLayoutManager
        binding?.commentRecyclerView?.adapter = commentAdapter

        // The share flag is compared as the string "true", while the like and comment flags are
        // Booleans. Any other share value, or a missing config, hides the share icon.
        if (configStorage.configResponse?.share == "true") {
            binding?.imgShare?.visibility = View.VISIBLE
        } else {
            binding?.imgShare?.visibility = View.GONE
        }
        val isLikeEnable = configStorage.configResponse?.like == true
        if (isLikeEnable) {
            binding?.imgLike?.visibility = View.VISIBLE
            binding?.txtLikeCount?.visibility = View.VISIBLE
        } else {
            binding?.imgLike?.visibility = View.GONE
            binding?.txtLikeCount?.visibility = View.GONE
        }
        if (configStorage.configResponse?.comment == true) {
            binding?.imgComment?.visibility = View.VISIBLE
            binding?.txtCommentCount?.visibility = View.VISIBLE
        } else {
            binding?.imgComment?.visibility = View.GONE
            binding?.txtCommentCount?.visibility = View.GONE
        }

        // The paging listener is attached to the NestedScrollView, because the RecyclerView
        // scrolls inside it.
        enablePagination(
            binding?.nestedScrollView,
            binding?.commentRecyclerView
        )
    }

    private fun setEventListener() {
        binding?.toolbar?.imgBack?.setOnClickListener {
            onBackPressed()
        }
        binding?.imgComment?.setOnClickListener {}
        binding?.txtCommentCount?.setOnClickListener {}

        binding?.imgPost?.setOnClickListener {
            // With a null or empty videoId nothing is posted; a toast is shown instead.
            if (!videoId.isNullOrEmpty()) {
                if (commentInfo != null) {
                    postReply()
                } else {
                    postComment()
                }
            } else {
                DialogUtil.showToast(
                    this, getString(R.string.qp_common_post_id_not_available)
                )
            }
        }
        binding?.imgUserProfile?.setOnClickListener {
            onProfileClick()
        }
        binding?.txtUserName?.setOnClickListener {
            onProfileClick()
        }
        binding?.imgLike?.setOnClickListener {
            onLikeClick(binding?.imgLike, binding?.txtLikeCount)
        }
        binding?.txtLikeCount?.setOnClickListener {
            onLikeClick(binding?.imgLike, binding?.txtLikeCount)
        }
        binding?.imgShare?.setOnClickListener {
            onShareClick()
        }

        binding?.imgMore?.setOnClickListener {
            onMoreClick()
        }
        binding?.edtComment?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Check if userName exists and the user tries to delete it
                if (userName.isNotEmpty() && (s?.length ?: -1) < userName.length) {
                    if (!s.toString().startsWith(userName)) {
                        binding?.edtComment?.setText(userName)  // Reset to the user name
                        binding?.edtComment
                            ?.setSelection(
                                binding?.edtComment?.text?.length ?: 0
                            )  // Set the cursor at the end
                    }
                }
            }
        })

        binding?.txtFollow?.setOnClickListener {
            // A logged-out user gets the login/signup dialog instead, tagged "VideoDetail" and
            // given the current videoInfo.
            if (tokenStorage.value.isLogin) {
                userFollow()
            } else {
                dialogInLoginSignupCase(
                    configManager, "VideoDetail", videoInfo
                )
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

    private fun getVideoComments() {
        // Uses the same launch-and-collect pattern as blocking and following, routing states to
        // onVideoCommentViewState.
        lifecycleScope.launch {
            executeVideoComments().onEach { onVideoCommentViewState(it) }.launchIn(this)
        }
    }

    private fun enablePagination(
        nestedScrollView: NestedScrollView?,
        recyclerView: RecyclerView?,
    ) {
        recyclerView?.let {
            // With the list's own scrolling off, the outer NestedScrollView does all the
            // scrolling, so reaching the end is judged from the scroll view's offset.
            ViewCompat.setNestedScrollingEnabled(it, false)
            nestedScrollView?.viewTreeObserver?.addOnScrollChangedListener {
                // Find the list among the scroll view's content children once
                if (paginatedRV == null) {
                    // Requires the scroll view's first child to be a ViewGroup that directly holds
                    // the list, otherwise this cast throws.
                    val group = nestedScrollView.getChildAt(0) as ViewGroup
                    for (i in 0 until group.childCount) {
                        if (group.getChildAt(i).id == it.id) {
                            // Cached in paginatedRV, so the search runs only until the list is
                            // found.
                            paginatedRV = group.getChildAt(i) as RecyclerView
                            break
                        }
                    }
                }
                paginatedRV?.let { recyclerView ->
                    loadMoreData(recyclerView, nestedScrollView)
                }
            }
        }
    }

    override fun onTaggedUserClick(userId: String) {
        // When the tapped user is the viewer, the home scheme is opened with my_profile_fragment
        // set. The early return makes sure only one activity is started.
        if (userDataInfo?.userDataInfo?.userId == userId) {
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
            viewModel.getVideoDetails(
                    VideoDetailParams(
                            videoId.orEmpty(),
                            limit,
                            currentPage
                    )
            )

    internal fun onVideoDetailsViewState(videoDetailViewState: VideoDetailViewState) {
        when (videoDetailViewState) {
            is VideoDetailViewState.Initial -> Unit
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
                        viewEvent()
                        val showComment =
                                configStorage?.configResponse?.comment == true
                        if (showComment) {
                            binding?.commentPost?.visibility = View.VISIBLE
                        } else {
                            binding?.commentPost?.visibility = View.GONE
                        }
                        binding?.commentRecyclerView?.visibility = View.VISIBLE
                        // For logged-in users this branch neither stops the shimmer nor calls
                        // handleUi. Only the logged-out branch below does both here.
                        if (tokenStorage.value.isLogin) {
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
        if (info.isVideoLike) {
            binding?.imgLike?.setImageResource(R.drawable.presentation_ic_blue_heart)
            binding?.imgLike?.drawable?.let { drawable ->
                DrawableCompat.setTint(
                        drawable,
                        Color.parseColor(getTabBarColor())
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
                        if (DataHolder.isVerticalPlayer) getDefaultColor()
                        else getTabBarColor()
                )
        binding?.txtDescription?.handleDescription(info, this@VideoDetailActivity, color)
        binding?.txtLikeCount?.text = info.likeCount.toString()
        binding?.txtCommentCount?.text = info.commentCount.toString()
        // Keeps the clamped comment count in the activity field.
        commentCount = info.commentCount
        // On the viewer's own video the menu depends on the download setting; otherwise it is always shown
        val isDownloadAvailable =
                if (userDataInfo?.userDataInfo?.userId == info.user.userId) {
                    configStorage?.configResponse?.download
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
                            userDataInfo?.userDataInfo?.userId == info.userId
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
    /**
     * When isHideTextView is true, the video image container, overlay, title and description are
     * hidden, txtMessage is shown, and the header reads the text label. When it is false, this is
     * reversed. txtMessage always receives the description, even when it is hidden.
     */
    private fun showTextView(videoInfo: VideoInfo, isHideTextView: Boolean) {

        binding?.videoImageContainer?.visibility = if (isHideTextView) View.GONE else View.VISIBLE
        binding?.toolbar?.txtHeader?.text =
            if (isHideTextView) getString(R.string.qp_common_text) else getString(R.string.qp_common_video)
        binding?.imgOverlay?.visibility = if (isHideTextView) View.GONE else View.VISIBLE
        binding?.txtTitle?.visibility = if (isHideTextView) View.GONE else View.VISIBLE
        binding?.txtDescription?.visibility = if (isHideTextView) View.GONE else View.VISIBLE

        binding?.txtMessage?.visibility = if (isHideTextView) View.VISIBLE else View.GONE
        binding?.txtMessage?.text = videoInfo.description
        // A vertical player uses the default colour and any other player uses the tab bar colour;
        // either string must be parseable by Color.parseColor, or it throws.
        val feedColorOfDescription =  if(DataHolder.isVerticalPlayer)getDefaultColor() else getTabBarColor()
        val color = Color.parseColor(feedColorOfDescription)

        // handleContentText gets the hashtag handler and the profile handler, so taps on hashtags
        // or the owner inside the description route back into this activity.
        binding?.txtMessage?.let { txtMessage ->
            txtMessage.handleContentText(videoInfo,
                this::onHashtagClick, { onProfileClick() }, color
            )
        }

    }

    /**
     * Forwards to onHashTagClick, giving handleContentText a function reference with the matching
     * four-parameter signature.
     */
    fun onHashtagClick(hashtag: String, isChallenge: Boolean, hashtagTitle: String, videoInfo: VideoInfo) {
        onHashTagClick(hashtag, isChallenge, hashtagTitle, videoInfo)
    }

    override fun onHashTagClick(hashtag: String, isChallenge: Boolean, hashtagTitle: String,videoInfo: VideoInfo) {

        // A challenge hashtag opens the challenge route with the raw hashtag as "hashtag_id". Any
        // other hashtag opens the hashtag route with its title as "hashtag_title".
        if (isChallenge) {
            startActivity(Intent(Intent.ACTION_VIEW).setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                Uri.parse(getString(R.string.qp_presentation_scheme_hashtag_challenge).getRedirectionUri(configManager.value.configModel.appContext)))
                .putExtra("hashtag_id",hashtag))
        }else{
            startActivity(Intent(Intent.ACTION_VIEW).setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                Uri.parse(getString(R.string.qp_presentation_scheme_hashtag).getRedirectionUri(configManager.value.configModel.appContext)))
                .putExtra("hashtag_title",hashtagTitle))
        }

    }

    override fun onCommentClick(childPosition: Int, parentPosition: Int, commentInfo: CommentInfo) {

        // Option one edits the comment and option two deletes it; the bottom sheet can be
        // dismissed by the user.
        val dialog = CommentBottomSheetDialog(resources.getString(R.string.qp_common_comment_option),true)
        dialog.isCancelable = true
        dialog.setOptionOneText(resources.getString(R.string.qp_common_edit))
        dialog.setOptionTwoText(resources.getString(R.string.qp_common_delete))

        dialog.setCommentCallback(object : CommentBottomSheetDialog.CommentOptionCallback {
            override fun onclickOptionOne() {

                // The positions are stored before launching the editor so they are still available
                // when the result comes back for request code 110.
                this@VideoDetailActivity.parentPosition = parentPosition
                this@VideoDetailActivity.childPosition = childPosition

                dialog.dismiss()
                val intent = Intent(this@VideoDetailActivity, EditCommentActivity::class.java)
                    .putExtra(
                        "POST_ID", commentInfo.postId.ifEmpty { commentInfo.commentRefId }
                    )
                    .putExtra("MESSAGE", commentInfo.description)
                    .putExtra("PROFILE_URL", commentInfo.profileImageUrl)
                    .putExtra("VIDEO_ID", videoId)
                    .putExtra("USER_ID", commentInfo.userId)
                    .putExtra("COMMENT_REF_ID", commentInfo.commentRefId.toString())
                this@VideoDetailActivity.startActivityForResult(intent, 110)
            }

            override fun onclickOptionTwo() {
                // The request body uses the trimmed text currently in edtComment, together with
                // the comment's postId and commentRefId.
                val dto = EditCommentReqDto(
                    videoId, binding?.edtComment?.text.toString().trim(),
                    commentInfo.postId, commentInfo.commentRefId.toString()
                )
                // replyCount is passed along with both positions to the delete confirmation.
                dialogInCommentDeleteCase(dto, childPosition, parentPosition,commentInfo.replyCount)
                dialog.dismiss()
            }
        })
        dialog.show(supportFragmentManager, "TAG")
    }

    private fun handleFeedVideoError(throwable: Throwable) {
        // Both branches show the "no video found" state by hiding the data container. Network
        // failures, meaning an unknown host or a refused connection, stop there. Any other error
        // is also logged and shown as a generic toast.
        if (throwable is UnknownHostException || throwable is ConnectException) {
            binding?.txtError?.text = resources.getString(R.string.qp_common_no_video_found)
            binding?.errorContainer?.visibility = View.VISIBLE
            binding?.dataContainer?.visibility = View.GONE
        } else {
            Timber.e(throwable)
            binding?.txtError?.text = resources.getString(R.string.qp_common_no_video_found)
            binding?.errorContainer?.visibility = View.VISIBLE
            binding?.dataContainer?.visibility = View.GONE
            showLongToast(getString(R.string.qp_common_generic_error_message))
        }
    }


    override fun onPause() {
        super.onPause()
    }

    private fun onProfileClick() {
        // If both the logged-in user id and the owner id are null, they compare as equal, and the
        // home route is opened as if it were the user's own profile.
        val userId = userDataInfo?.userDataInfo?.userId
        if (userId == videoInfo?.userId) {
            startActivity(Intent(Intent.ACTION_VIEW).setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                Uri.parse(getString(R.string.qp_presentation_scheme_home).getRedirectionUri(configManager.value.configModel.appContext)))
                .putExtra("USER_ID",videoInfo?.userId).putExtra("my_profile_fragment",true))


        } else {
            startActivity(Intent(Intent.ACTION_VIEW).setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                Uri.parse(getString(R.string.qp_presentation_scheme_profile).getRedirectionUri(configManager.value.configModel.appContext)))
                .putExtra("USER_ID",videoInfo?.userId))
        }
    }

    private fun onLikeClick(imgLike: ImageView?, txtLike: TextView?) {

        // Likes are applied only for a logged-in user; otherwise nothing is toggled.
        if (tokenStorage.value.isLogin) {
            videoInfo?.let {
                // updateView runs first, so isLikeOrUnLikeVideo receives the already-toggled flag,
                // which reflects the user's new choice.
                updateView(txtLike, imgLike)
                val request = VideoEventByUserReq(
                    isLikeOrUnLikeVideo(videoInfo?.isVideoLike),
                    videoInfo?.videoId ?: "", getMetakeys(it)
                )
                userEvent(request)
            }
        } else {
            // SDK launches delegate sign-up to the host through feedCallback; other launches show
            // the in-app login or sign-up dialog with the "HomeFeed" source.
            if (configManager.value.configModel.launchType == QPConstants.LaunchType.SDK) videoInfo?.let {
                feedCallback?.navigateToSignUp(it)
            }
            else
                dialogInLoginSignupCase(configManager,"HomeFeed",videoInfo)
        }

    }

    private fun updateView(txtLike: TextView?, imgLike: ImageView?) {
        videoInfo?.let {
            // The flag flips first and the count follows it. For example, likeCount 5 shows 6
            // after a like, while unliking at 0 stays at 0, so the count never goes negative.
            it.isVideoLike = !it.isVideoLike
            if (it.isVideoLike) {
                it.likeCount += 1
                txtLike?.text = it.likeCount.toString()
                imgLike?.setImageResource(R.drawable.presentation_ic_blue_heart)
                // Only the filled heart is tinted, using the tab bar colour; the outline heart
                // keeps its drawable's own colour.
                imgLike?.drawable?.let { drawable ->
                    DrawableCompat.setTint(
                        drawable, Color.parseColor(getTabBarColor()))
                }
                sendLikeEvent(it)
            } else {
                if (it.likeCount > 0) {
                    it.likeCount -= 1
                }
                txtLike?.text = it.likeCount.toString()
                imgLike?.setImageResource(R.drawable.presentation_ic_heart)
                sendUnLikeEvent(it)
            }
        }
    }

    /**
     * Send Like event to Firebase
     */
    private fun sendLikeEvent(videoInfo: VideoInfo) {
        // The coroutine runs on lifecycleScope, so it is cancelled if the activity is destroyed
        // before sending finishes.
        lifecycleScope.launch {
            // The analytics userId is the logged-in user's email and profileUserId is their id,
            // each sent as an empty string when absent. The event is also forwarded to
            // feedAnalyticsCallback when that is set.
            analyticsInteractor.sendContentLikeEvent(
                firebaseAnalytics = firebaseAnalytics,
                bitTitle = videoInfo.title,
                bitPublisherUserName = videoInfo.videoOwnerName,
                userEmail = userDataInfo?.userDataInfo?.email ?: "",
                userName = userDataInfo?.userDataInfo?.userId ?: "",
                isFollow = false,
                followerCount = videoInfo.user.followersCount,
                followingCount = 0,
                pageName = "Home",
                tabName = "HomeFeed",
                contentId =videoInfo.videoId,
                success = true,
                failureReason = "NA",
                creatorUserId =videoInfo.user.userId,
                creatorUserName =videoInfo.user.email,
                hashtag = videoInfo.hashtags.convertHashtagInString(),
                contentType = "video",
                element = videoInfo.title,
                buttonType = "CTA",
                events = { eventData ->
                    feedAnalyticsCallback?.contentLike(eventData)
                }
            )
        }
    }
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
                videoInfo.hashtags.convertHashtagInString(),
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
        storagePermissionsGranted() {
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
                        videoInfo?.let { currentVideo -> sendShareEvent(currentVideo) }
                    }
                    shareVideoData()
                }
            } else {
                permissionsDialog()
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
        val txtVideoReport = dialogView.requireViewById<TextView>(R.id.txt_video_report)
        val txtVideoDownload = dialogView.requireViewById<TextView>(R.id.plus_feed_download_video)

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
                        onDeleteCommentViewState(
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
    internal fun onDeleteCommentViewState(
        deleteCommentViewState: DeleteCommentViewState,
        childPosition: Int,
        parentPosition: Int,
        replyCount: Int
    ) {
        when (deleteCommentViewState) {
            is DeleteCommentViewState.Initial -> Unit
            is DeleteCommentViewState.Loading -> CommonProgressDialog.showProgressDialog(this)

            is DeleteCommentViewState.Success -> {
                CommonProgressDialog.dismissProgressDialog()
                // A childPosition of -1 marks deletion of a top-level comment; any other value is
                // an index into the parent's replyList.
                if (childPosition == -1) {
                    // A top-level comment was deleted together with its replies
                    val deletedCount = replyCount + 1
                    // Example: count 5 with replyCount 2 gives deletedCount 3, and 5 > 3 leaves 2;
                    // count 3 with deletedCount 3 gives 0, so this branch never goes below zero.
                    commentCount = if (commentCount > deletedCount) commentCount - deletedCount else 0
                    updateCommentCount()
                    commentAdapter?.removeItemAt(parentPosition)
                } else {
                    commentCount--
                    updateCommentCount()
                    commentAdapter?.getItemAt(parentPosition)?.replyList?.removeAt(childPosition)
                    // The reply is removed from the parent's list in place, so the parent row is
                    // redrawn rather than removed.
                    commentAdapter?.notifyItemChanged(parentPosition)
                }
            }

            is DeleteCommentViewState.Failure -> CommonProgressDialog.dismissProgressDialog()
        }
    }

    private fun updateCommentCount() {
        binding?.txtCommentCount?.text = commentCount.toString()
    }

    private fun postComment() {
        // Logged-out users cannot post. They are sent to sign up, through feedCallback when
        // launched as SDK or through the login/signup dialog otherwise.
        if (tokenStorage.value.isLogin) {
            when {
                // The check runs on untrimmed text, so text of only spaces passes here; trimming
                // happens only when the request is built.
                binding?.edtComment?.text?.isNotEmpty() == true -> {
                    // launchIn(this) makes the collection a child of this coroutine, so it ends
                    // when the lifecycle scope is cancelled.
                    lifecycleScope.launch {
                        executePostComment()
                            .onEach { onPostCommentViewState(it) }
                            .launchIn(this)
                    }
                }
                else -> showShortToast(getString(R.string.qp_common_enter_comment))
            }
        } else {
            if (configManager.value.configModel.launchType == QPConstants.LaunchType.SDK) {
                videoInfo?.let { feedCallback?.navigateToSignUp(it) }
            } else {
                dialogInLoginSignupCase(configManager, "HomeFeed", videoInfo)
            }
        }
    }

    /**
     * The request carries videoId, the trimmed text, and metakeys only when videoInfo is non-null
     * (null otherwise).
     */
    private fun executePostComment(): StateFlow<PostCommentViewState> {
        return viewModel.postComment(
            PostCommentReqDto(
                videoId,
                binding?.edtComment?.text?.trim().toString(),
                videoInfo?.let { getMetakeys(it) }
            )
        )
    }

    internal fun onPostCommentViewState(postCommentViewState: PostCommentViewState) {
        when (postCommentViewState) {
            is PostCommentViewState.Initial -> Unit
            is PostCommentViewState.Loading -> CommonProgressDialog.showProgressDialog(this)

            is PostCommentViewState.Success -> {
                CommonProgressDialog.dismissProgressDialog()
                // A non-null field means reply mode; the local val below shadows it, so
                // this.commentInfo is the parent comment.
                if (commentInfo != null) {
                    val commentInfo = postCommentViewState.postComment.commentInfo
                    // Author fields are filled from the current user's data, with an empty string
                    // wherever a value is missing.
                    commentInfo.userName = userDataInfo?.userDataInfo?.userName.orEmpty()
                    commentInfo.fullName = userDataInfo?.userDataInfo?.fullName.orEmpty()
                    commentInfo.userId = userDataInfo?.userDataInfo?.userId.orEmpty()
                    commentInfo.profileImageUrl = userDataInfo?.userDataInfo?.profileImageUrl.orEmpty()
                    this.commentInfo?.replyList?.add(commentInfo)
                    commentAdapter?.notifyItemChanged(commentPosition)
                    // Resets to top-level mode, so only one reply goes to this parent per
                    // selection.
                    this.commentInfo = null
                    userName = ""
                    this.binding?.edtComment?.setText(null)
                } else {
                    this.binding?.edtComment?.setText(null)
                    commentAdapter?.apply {
                        // totalItem is used as the insert index, so the new comment is appended at
                        // the end of the list.
                        addItemAtPosition(
                            getTotalItem(), postCommentViewState.postComment.commentInfo.apply {
                                userName = userDataInfo?.userDataInfo?.userName.orEmpty()
                                fullName = userDataInfo?.userDataInfo?.fullName.orEmpty()
                                userId = userDataInfo?.userDataInfo?.userId.orEmpty()
                                profileImageUrl = userDataInfo?.userDataInfo?.profileImageUrl.orEmpty()
                            }
                        )
                    }
                }
                // Runs for both replies and top-level comments, and the text is refreshed here, so
                // both paths update the visible count.
                commentCount++
                binding?.txtCommentCount?.text = commentCount.toString()
                scrollViewInLastIndex()
            }

            is PostCommentViewState.Failure -> CommonProgressDialog.dismissProgressDialog()
        }
    }

    /**
     * Stores the display width in pixels in the shared DataHolder.deviceWidth.
     */
    private fun getWidth() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        DataHolder.deviceWidth = displayMetrics.widthPixels
    }

    override fun onBackPressed() {
        val videoInfo = videoInfo
        if (videoInfo != null) {
            // Result code 111 is set only when videoInfo is non-null; otherwise the caller gets no
            // extras.
            setResult(111, Intent().apply {
                putExtra("UPDATED_COMMENT", commentCount)
                putExtra("likeCount", videoInfo.likeCount)
                putExtra("isVideoLike", videoInfo.isVideoLike)
            })
        }
        super.onBackPressed()
        finish()
    }

    private fun getAllVideosLikes() {
        lifecycleScope.launch {
            executeVideosLikes()
                .onEach { onVideosLikeByUserViewState(it) }
                .launchIn(this)
        }
    }

    private fun executeVideosLikes(): StateFlow<LikeViewState> {
        // The request holds exactly one id, which is an empty string when videoInfo is null.
        val allVideosId = getAllVideosId()
        return viewModel.getVideoLikeByUser(VideosLikeRequest(allVideosId))
    }

    internal fun onVideosLikeByUserViewState(videosLikeByUserViewState: LikeViewState) {
        when (videosLikeByUserViewState) {
            is LikeViewState.Initial -> Unit
            is LikeViewState.Loading -> {
            }
            is LikeViewState.Success -> {
                // The content is shown and the shimmer stopped before the like state is applied
                // and handleUi runs.
                binding?.dataContainer?.visibility = View.VISIBLE
                binding?.shimmerVideo?.visibility = View.GONE
                binding?.shimmerVideo?.stopShimmer()
                updateVideoList(videosLikeByUserViewState.likeList)
                handleUi()
            }

            is LikeViewState.Failure -> {
                // On failure the shimmer is hidden, but dataContainer's visibility is not changed
                // here.
                binding?.shimmerVideo?.visibility = View.GONE
                binding?.shimmerVideo?.stopShimmer()
                handleFeedVideoError(videosLikeByUserViewState.throwable)
            }
        }
    }

    private fun getAllVideosId(): MutableList<String> {
        val allVideosId = mutableListOf<String>()
        val videoId = videoInfo?.videoId.orEmpty()
        allVideosId.add(videoId)
        return allVideosId
    }

    private fun updateVideoList(videoLikeList: VideoLikeList) {
        // Any returned id marks this video as liked; an empty list leaves the flag as it was and
        // never resets it to false.
        if (videoLikeList.videosId.isNotEmpty()) {
            videoInfo?.isVideoLike = true
        }
    }

    private fun startDownloadVideo(videoInfo: VideoInfo) {
        lifecycleScope.launch {
            executeDownloadVideo(videoInfo)
                .onEach { onDownloadVideoViewState(it, videoInfo) }
                .launchIn(this)
        }
    }


    internal fun onDownloadVideoViewState(downloadVideoViewState: DownloadServiceViewState, videoInfo: VideoInfo) {
        when (downloadVideoViewState) {
            is DownloadServiceViewState.Initial -> Unit
            is DownloadServiceViewState.Loading -> CommonProgressDialog.showProgressDialog(this@VideoDetailActivity)
            is DownloadServiceViewState.Success -> {
                // A Success whose response reports success = false is handled like a Failure and
                // retried.
                if (downloadVideoViewState.downloadResponse.success) {
                    CommonProgressDialog.dismissProgressDialog()
                    DialogUtil.showToast(this@VideoDetailActivity, resources.getString(R.string.qp_common_download_success))
                } else retryVideoDownload(videoInfo)
            }
            is DownloadServiceViewState.Failure -> retryVideoDownload(videoInfo)
        }
    }

    private fun retryVideoDownload(videoInfo: VideoInfo) {
        // Example: counter values 0 through 3 each start a new attempt and then increment, so up
        // to four retries follow the first attempt; at 4 the progress dialog is dismissed instead.
        if (3 >= videoDownloadCount) {
            startDownloadVideo(videoInfo)
            videoDownloadCount++
        } else {
            CommonProgressDialog.dismissProgressDialog()
            Toast.makeText(this, resources.getString(R.string.qp_common_generic_error_message), Toast.LENGTH_LONG).show()
        }
    }
    /**
     * Builds a timestamped file in the video storage directory and a URL picked for the current
     * network type, then hands both to viewModel. Example: with 2 content items and postPosition
     * 3, item 0 is used for both the file type and the URL.
     */
    private fun executeDownloadVideo(videoInfo: VideoInfo): StateFlow<DownloadServiceViewState> {
        val currentPostPosition = if (videoInfo.contentUrl.size > postPosition) postPosition else 0
        val videoDir = getVideoStorageDir()
        val fileName = videoInfo.title.getVideoNameUsingTimestamp(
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
                        event = resources.getString(R.string.qp_common_view),
                        assetId = videoInfo?.videoId ?: "",
                        metakeys = getMetakeys(curVideoInfo)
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
                videoInfo?.videoId?.run { generateSuffix(QPConstants.MediumType.MEDIUM_CONTENT.type) }
            val shareData = ShareData(
                title = videoInfo?.title ?: "",
                description = videoInfo?.description ?: "",
                deeplink = shortUrl ?: "",
                thumbnail = videoInfo?.thumbnailUrl ?: "",
                userName = videoInfo?.user?.userName ?: "",
                fullName = videoInfo?.user?.fullName ?: "",
                profileImage = videoInfo?.user?.profileImageUrl
                    ?: ""
            )
            configManager.value.configModel.loginCallback?.onShareAction(shareData)
        }
    }

    /**
     * Builds a modal tooltip anchored below the tapped icon, and only shows the actions that still
     * apply to this comment.
     */
    override fun onMoreImageClick(commentInfo: CommentInfo, view: ImageView, childPosition: Int, parentPosition: Int) {
        val tooltip = SimpleTooltip.Builder(this)
            .anchorView(view)
            .gravity(Gravity.BOTTOM)
            .dismissOnOutsideTouch(true)
            .dismissOnInsideTouch(false)
            .modal(true)
            .arrowHeight(20f)
            .arrowWidth(30f)
            .contentView(R.layout.feed_more_block_layout)
            .focusable(true)
            .arrowColor(Color.parseColor("#000000"))
            .build()

        val itemViewBlock = tooltip.findViewById<TextView>(R.id.qp_feed_block_user)
        val itemViewReport = tooltip.findViewById<TextView>(R.id.qp_feed_report_comment)

        val divider = tooltip.findViewById<View>(R.id.qp_feed_space)

        // Block is hidden once the author's userId is in the locally stored blocked list, and
        // report is hidden once this comment's postId is in reportedCommentIds.
        itemViewBlock.visibility = if (blockUserStorage.value.blockedUserIds.contains(commentInfo.userId)) View.GONE else View.VISIBLE
        itemViewReport.visibility = if (reportedCommentIds.contains(commentInfo.postId)) View.GONE else View.VISIBLE
        // The divider sits between the two entries, so it is shown only when both are visible. For
        // example, an already blocked author on an unreported comment leaves only report visible
        // and hides the divider.
        divider.visibility = if(itemViewReport.visibility != View.GONE && itemViewBlock.visibility != View.GONE) View.VISIBLE else View.GONE

        itemViewBlock.setOnClickListener {
            if (tokenStorage.value.isLogin)
                showConfirmBlockUserDialog(commentInfo)
            else dialogInLoginSignupCase(configManager, "VideoDetail", videoInfo)

            // The tooltip is dismissed in both branches, after the follow-up dialog or login
            // prompt has been requested.
            tooltip.dismiss()
        }
        itemViewReport.setOnClickListener {
            if (tokenStorage.value.isLogin)
                showReportOptionDialog(commentInfo,parentPosition,childPosition)
            else dialogInLoginSignupCase(configManager, "VideoDetail", videoInfo)
            tooltip.dismiss()
        }
        tooltip.show()
    }

    /**
     * Checks the video owner's userId against blockedByUserIds and disables the post, like,
     * profile, share and more controls when it matches. A null videoInfo passes null to contains,
     * which matches only if that list holds a null.
     */
    private fun disableViewIfUserIsBlocked() {
        val blockedUserIds = blockUserStorage.value.blockedByUserIds
        if (blockedUserIds.contains(videoInfo?.userId)){
            binding?.imgPost?.disable()
            binding?.imgLike?.disable()
            binding?.txtLikeCount?.disable()
            binding?.imgUserProfile?.disable()
            binding?.txtUserName?.disable()
            binding?.imgShare?.disable()
            binding?.imgMore?.disable()
        }
    }
    /**
     * The title is built as a title string, then the commenter's userName, then a question-mark
     * string. Only the positive button blocks, by passing commentInfo.userId to blockCurrentUser,
     * and both buttons dismiss the dialog.
     */
    private fun showConfirmBlockUserDialog(commentInfo: CommentInfo) {
        val commonDialog = CommonDialogVerticalButton(
            getString(R.string.qp_common_user_title) + commentInfo.userName + getString(
                R.string.qp_comman_question_mark
            ),
            getString(R.string.qp_common_block_user_desc),true, true, "HomeFeed", "NA",
            "confirmation popup"
        )
        commonDialog.setPositiveButtonText(getString(R.string.qp_common_block_user))
        commonDialog.setNegativeButtonText(getString(R.string.qp_common_cancel))
        commonDialog.setCancelable(true)
        commonDialog.setPositiveCallback(object : CommonDialogVerticalButton.PositiveCallback {
            override fun onclickPositive() {
                blockCurrentUser(commentInfo.userId)
                commonDialog.dismiss()
            }
        })
        commonDialog.setNegativeCallback(
            object : CommonDialogVerticalButton.NegativeCallback {
                override fun onclickNegative() {
                    commonDialog.dismiss()
                }
            },
        )
        commonDialog.show(supportFragmentManager, "Tag")

    }
    
    override fun onReplyClick(commentInfo: CommentInfo,parentPosition:Int,childPosition:Int,userName:String,fullName:String,view:View
    ) {
        // Records the target comment and mention first, because postReply later reads both from
        // these fields rather than from parameters.
        this.commentInfo = commentInfo
        commentPosition = parentPosition
        binding?.edtComment?.setText("@$userName ")
        this.userName = binding?.edtComment?.text.toString()
        // Moves the cursor after the mention, so typing continues after "@name ".
        binding?.edtComment?.setSelection(binding?.edtComment?.text?.length ?: 0)
        binding?.edtComment?.requestFocus()
        // Showing the soft keyboard is posted to the view's queue so that it runs after
        // requestFocus has taken effect on the edit box.
        binding?.edtComment?.post {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding?.edtComment, InputMethodManager.SHOW_FORCED)
        }
    }

    override fun onReplyListClick(commentInfo: CommentInfo, position: Int) {
        getReplyList(commentInfo, position)
    }


    override fun onProfileClick(userId: String) {
        // A null user record never equals userId, so the tap then falls through to the other
        // user's profile.
        if (userDataInfo?.userDataInfo?.userId == userId) {
            // Tapping your own profile opens the home deep link with my_profile_fragment set. Both
            // branches resolve the scheme string with the configured appContext and stay inside
            // this package.
            val page = Intent(Intent.ACTION_VIEW)
                .setPackage(packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(
                    Uri.parse(
                        this.getString(R.string.qp_presentation_scheme_home).getRedirectionUri(
                            configManager.value.configModel.appContext
                        ),
                    ),
                ).putExtra("USER_ID", userId)
                .putExtra("my_profile_fragment", true)
            startActivity(page)
        } else {
            val page = Intent(Intent.ACTION_VIEW)
                .setPackage(packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(
                    Uri.parse(
                        this.getString(R.string.qp_presentation_scheme_profile).getRedirectionUri(
                            configManager.value.configModel.appContext
                        ),
                    ),
                )
                .putExtra("USER_ID", userId)
            startActivity(page)
        }
    }

    /**
     * Logged-out users get no feedback here. Text that is only whitespace shows the enter-reply
     * toast instead of posting.
     */
    private fun postReply() {
        if (tokenStorage.value.isLogin) {
            if (binding?.edtComment?.text?.trim()?.isNotEmpty() == true) {
                lifecycleScope.launch {
                    // launchIn(this) collects the flow as a child of the lifecycleScope coroutine,
                    // so collection stops when the activity is destroyed.
                    executePostReply().onEach(PostReplyStateHandler(this@VideoDetailActivity))
                        .launchIn(this)
                }
            } else {
                showShortToast(
                    this@VideoDetailActivity.getString(R.string.qp_common_enter_reply)
                )
            }
        }
    }

    private fun executePostReply(): StateFlow<PostCommentViewState> {
        // Hides the keyboard before the request is built.
        hideKeyboard()
        val intentBundle = intent.extras
        val extraVideoInfo = intentBundle?.getParcelable<VideoInfo>("video_data")
        val metaKeys = extraVideoInfo?.getMetakeys()
        // The comment is the trimmed box text minus the stored mention. For example, "@ann  thanks
        // " with userName "@ann " becomes "thanks". The metaKeys come from the "video_data" extra
        // of the launching intent.
        return viewModel.postComment(
            PostCommentReqDto(
                assetId = videoId,
                description = binding?.edtComment?.text?.trim().toString().removePrefix(userName),
                metakeys = metaKeys,
                postId = if (!commentInfo?.postId.isNullOrEmpty()) commentInfo?.postId else commentInfo?.commentRefId.toString(),
            ),
        )
    }

    private fun getReplyList(commentInfo: CommentInfo, position: Int) {
        lifecycleScope.launch {
            executeCommentsReply(commentInfo).onEach(ReplyListStateHandler(this@VideoDetailActivity, commentInfo, position)).launchIn(this)
        }
    }

    /**
     * Requests the next page using the comment's own limit and currentPage, with its postId as the
     * reference, so each call continues from the previous one.
     */
    private fun executeCommentsReply(commentInfo: CommentInfo): StateFlow<VideoCommentsViewState> = viewModel.getCommentReply(
        CommentParams(
            limit = commentInfo.limit,
            offset = commentInfo.currentPage,
            postId = commentInfo.postId,
        )
    )
    internal fun onVideoCommentViewState(videoCommentsViewState: VideoCommentsViewState,
                                         commentInfo: CommentInfo,position: Int) {
        // Loading and Failure leave the list unchanged. Only a non-empty Success page changes
        // state.
        when (videoCommentsViewState) {
            is VideoCommentsViewState.Initial -> Unit
            is VideoCommentsViewState.Loading -> {}
            is VideoCommentsViewState.Success
            -> {
                // Deduplication compares only against replies already held. For example, replyList
                // [A, B] plus a page [B, C] becomes [A, B, C].
                if (videoCommentsViewState.videoComments.listVideo.isNotEmpty()) {
                    // Append only replies that are not already in the list
                    commentInfo.replyList.addAll(videoCommentsViewState.videoComments.listVideo.filter { newComment ->
                        commentInfo.replyList.none { existingComment -> existingComment.postId == newComment.postId }
                    })
                    // The page counter advances only when a page returned items, so an empty page
                    // lets the same page be requested again.
                    commentInfo.currentPage += 1
                    commentAdapter?.notifyItemChanged(position)
                }
            }
            is VideoCommentsViewState.Failure -> {

            }
        }
    }

    private fun blockCurrentUser(userId: String) {
        lifecycleScope.launch {
            // launchIn(this) makes collection a child of the lifecycleScope coroutine, so it stops
            // when the activity's lifecycle ends.
            executeBlockUser(userId).onEach { onBlockUserViewState(it, userId) }.launchIn(this)
        }
    }

    private fun executeBlockUser(userId: String): MutableStateFlow<BlockUserViewState> =
        viewModel.blockUser(BlockUserReqDto(userId, true))

    internal fun onBlockUserViewState(blockUserViewState: BlockUserViewState, userId: String) {
        when (blockUserViewState) {
            is BlockUserViewState.Initial -> Unit
            is BlockUserViewState.Loading -> { }
            is BlockUserViewState.Success -> {
                // The stored ids are copied and the new one is appended without a duplicate check.
                // For example, stored [a, b] plus blocking c gives [a, b, c]. The adapter is
                // refreshed with that list first, so the screen updates before the save finishes
                // in its own coroutine.
                val blockedUserIds = blockUserStorage.value.blockedUserIds.toMutableList()
                blockedUserIds.add(userId)
                DialogUtil.showToast(this, getString(R.string.qp_common_block_success_msg))
                commentAdapter?.refreshBlockedUserIds(blockedUserIds)
                lifecycleScope.launch {
                    viewModel.saveBlockUserList(blockedUserIds)
                }
            }
            is BlockUserViewState.Failure -> {
                // On failure only a log and a generic toast happen; neither the adapter nor the
                // storage changes.
                Timber.e(blockUserViewState.throwable)
                DialogUtil.showToast(this, getString(R.string.qp_common_generic_error_message))
            }
        }
    }

    private fun showReportOptionDialog(commentInfo: CommentInfo, position: Int, childPosition: Int) {
        // The dialog gets the comment author's id, the current user's id (an empty string when
        // unavailable), the comment's postId, and a lambda it can run once a report goes through.
        ReportCommentReportOptionsDialog(
            commentInfo.userId,
            userDataInfo?.userDataInfo?.userId ?: "",
            commentInfo.postId,
            {
                // A new list is built from reportedCommentIds plus this postId. It is passed with
                // position and childPosition so the adapter can find the exact item, including a
                // nested reply.
                val reportCommentIds = reportedCommentIds.toMutableList()
                reportCommentIds.add(commentInfo.postId)
                commentAdapter?.refreshReportedCommentIds(reportCommentIds, position, childPosition)
            }
        ).show(supportFragmentManager, "TAG")
    }

    private fun userFollow() {
        lifecycleScope.launch {
            executeUserFollow().onEach {
                onUserFollowViewState(it)
            }.launchIn(this)
        }
    }

    private fun executeUserFollow(): StateFlow<UserFollowViewState> =
        viewModel.getUserFollow(UserFollowReqDto(1, videoInfo?.userId))

    internal fun onUserFollowViewState(userFollowViewState: UserFollowViewState) {
        when (userFollowViewState) {
            is UserFollowViewState.Initial -> Unit
            is UserFollowViewState.Loading -> {
                // Loading swaps the follow label for the progress bar; Success and Failure both
                // swap it back.
                binding?.txtFollow?.visibility = View.GONE
                binding?.progressBar?.visibility = View.VISIBLE
            }
            is UserFollowViewState.Success -> {
                binding?.txtFollow?.visibility = View.VISIBLE
                binding?.progressBar?.visibility = View.GONE
                // Only a true success flag disables the button, relabels it and records the
                // follow; a false flag just restores visibility.
                if (userFollowViewState.userFollow.success) {
                    binding?.txtFollow?.disable()
                    binding?.txtFollow?.setText(R.string.qp_common_following)
                    // With no config storage or response this starts from an empty list; a missing
                    // videoInfo adds an empty-string id.
                    val list = configStorage?.configResponse?.followingList?.toMutableList() ?: mutableListOf()
                    list.add(videoInfo?.userId ?: "")
                    lifecycleScope.launch {
                        configStorage?.configResponse?.followingList = list
                        // The config list is updated at once, but the shared DataHolder list is
                        // only published after three seconds. If the activity is destroyed first,
                        // lifecycleScope cancels that publish.
                        delay(Constants.FOLLOW_BTN_DELAY)
                        DataHolder.followingList.value = list
                    }
                }
            }
            is UserFollowViewState.Failure -> {
                binding?.txtFollow?.visibility = View.VISIBLE
                binding?.progressBar?.visibility = View.GONE
            }
        }
    }

    private fun videoNotFoundDialog(msg: String){
        val dialog = CommonDialog(null,
            msg, resources.getString(R.string.qp_common_ok), null, null,null,false,true)
        // The dialog is non-cancelable, so back presses and outside taps don't dismiss it.
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "Tag")
    }

    // Builds a fresh VideoInfo from the given one's main fields; every other field keeps its default.
    private fun setVideDetail(videoInfo: VideoInfo?) = videoInfo?.run {
        // A null contentExpiry becomes "", null
        // allowedRegions become an empty list, and a null input yields a default VideoInfo().
        VideoInfo(
            commentCount = commentCount,
            description = description,
            likeCount = likeCount,
            thumbnailUrl = thumbnailUrl,
            title = title,
            topicId = topicId,
            user = user,
            userId = userId,
            videoId = videoId,
            viewsCount = viewsCount,
            taggedUsers = taggedUsers,
            hashtagTitles = hashtagTitles,
            hashtags = hashtags,
            status = status,
            isVideoLike = isVideoLike,
            contentUrl = contentUrl,
            products = products,
            shoppable = shoppable,
            contentExpiry = contentExpiry ?: "",
            allowedRegions = allowedRegions ?: listOf(),
            commentEnabled = commentEnabled,
            shareEnabled = shareEnabled,
            likeEnabled = likeEnabled,
            downloadEnabled = downloadEnabled
        )
    } ?: VideoInfo()

    private fun executeVideoComments(): StateFlow<VideoCommentsViewState> =
        commentViewModel.getVideos(CommentParams(videoId?:"", limit, currentPage))
    internal fun onVideoCommentViewState(videoCommentViewState: VideoCommentsViewState) {
        when (videoCommentViewState) {
            is VideoCommentsViewState.Initial -> Unit
            is VideoCommentsViewState.Loading -> {
            }

            is VideoCommentsViewState.Success -> {
                // Totals are read only from the page 1 response, so later pages never overwrite
                // them.
                if (currentPage == 1) {
                    totalPages = videoCommentViewState.videoComments.total.getTotalPages(limit)
                    totalComments = videoCommentViewState.videoComments.total
                    commentCount = videoCommentViewState.videoComments.commentCount
                }
                val videoComments = videoCommentViewState.videoComments
                commentAdapter?.setDataList(videoComments.listVideo)
                isLoading = false
                // With totalPages 3, loading page 3 sets isLastPage, so loadMoreData never asks
                // for page 4.
                if (currentPage == totalPages) {
                    isLastPage = true
                }
                binding?.bottomProgressBar?.visibility = View.GONE
            }

            is VideoCommentsViewState.Failure -> {
                // Clearing isLoading and taking the page back lets the next scroll to the bottom
                // ask for the failed page again.
                isLoading = false
                if (currentPage > 1) currentPage -= 1
                binding?.bottomProgressBar?.visibility = View.GONE
            }
        }
    }

    private fun scrollViewInLastIndex() {
        binding?.commentRecyclerView?.adapter?.let { adapter ->
            binding?.commentRecyclerView?.scrollToPosition(
                adapter.itemCount - 1
            )
        }
    }

    private fun loadMoreData(recyclerView: RecyclerView, nestedScrollView: NestedScrollView) {
        // Only when the scroll view has reached the bottom of the list
        if ((recyclerView.bottom - (nestedScrollView.height + nestedScrollView.scrollY)) == 0) {
            val visibleItemCount =
                linerLayoutManager?.childCount
            val totalItemCount = linerLayoutManager?.itemCount
            val firstVisibleItemPosition =
                linerLayoutManager?.findFirstVisibleItemPosition()

            if (!isLoading && !isLastPage) {
                // Passes when the last item is shown: childCount 10 and first visible 40 against
                // itemCount 50 gives 50 >= 50. A null layout manager makes every value 0, so 0 >=
                // 0 also passes.
                if ((visibleItemCount ?: 0) + (firstVisibleItemPosition
                        ?: 0) >= (totalItemCount ?: 0) && (firstVisibleItemPosition
                        ?: 0) >= 0
                ) {
                    // Set before the request so that repeated scroll callbacks while it runs
                    // cannot start a duplicate.
                    isLoading = true
                    currentPage += 1
                    binding?.bottomProgressBar?.visibility = View.VISIBLE
                    getVideoComments()
                }
            }
        }
    }

    /**
     * Starting playback sends a resume event and pausing sends a pause event. A null item sends
     * nothing.
     */
    override fun videoPlayPause(isPlaying: Boolean, currentFeedItem: VideoInfo) {
        if (isPlaying) {
            currentFeedItem?.let {
                sendContentResumeEvent(currentFeedItem)
            }
        } else {
            currentFeedItem?.let {
                sendContentPauseEvent(currentFeedItem)
            }
        }
    }

    /**
     * The coroutine runs in lifecycleScope, so it ends with the activity. A missing user email or
     * id is sent as an empty string, and the resulting event goes to feedAnalyticsCallback.pause.
     */
    private fun sendContentPauseEvent(videoItem: VideoInfo) {
        lifecycleScope.launch {
            analyticsInteractor.sendPauseEvent(
                firebaseAnalytics,
                userDataInfo?.userDataInfo?.email.orEmpty(),
                userDataInfo?.userDataInfo?.userId.orEmpty(),
                videoItem.videoId,
                "ActivityTimeline",
                "NA"
            ) { event ->
                feedAnalyticsCallback?.pause(event)
            }
        }
    }

    /**
     * Same as the pause path, but the event goes to feedAnalyticsCallback.resume.
     */
    private fun sendContentResumeEvent(videoItem: VideoInfo) {
        lifecycleScope.launch {
            analyticsInteractor.sendResumeEvent(
                firebaseAnalytics,
                userDataInfo?.userDataInfo?.email.orEmpty(),
                userDataInfo?.userDataInfo?.userId.orEmpty(),
                videoItem.videoId,
                "ActivityTimeline",
                "NA"
            ) { event ->
                feedAnalyticsCallback?.resume(event)
            }
        }
    }

    override fun onVideoRestarted(currentFeedItem: VideoInfo) {
        currentFeedItem?.let { videoItem ->
            sendContentReplayEvent(videoItem)
        }
    }

    /**
     * Same flow again, with the event forwarded to contentReplay.
     */
    private fun sendContentReplayEvent(videoItem: VideoInfo) {
        lifecycleScope.launch {
            analyticsInteractor.sendContentReplayEvent(
                firebaseAnalytics,
                userDataInfo?.userDataInfo?.email.orEmpty(),
                userDataInfo?.userDataInfo?.userId.orEmpty(),
                videoItem.videoId,
                "ActivityTimeline",
                "NA"
            ) { event ->
                feedAnalyticsCallback?.contentReplay(event)
            }
        }
    }

    override fun onShoppableItemClick(product: Product, position: Int) {
        // In SDK launch mode the click goes to feedCallback when that is another handler; if that
        // callback is null, nothing happens.
        if (configManager.value.configModel.launchType == QPConstants.LaunchType.SDK && feedCallback !== this) {
            feedCallback?.onShoppableItemClick(product, position)
        } else {
            if (product.shoppableLink.isNotEmpty()) {
                try {
                    // The click event is sent before startActivity, so it is recorded even when
                    // the launch fails. Any exception here, such as no app to handle the link,
                    // shows the invalid-URL toast instead.
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(product.shoppableLink))
                    sendProductClickEvent(product)
                    startActivity(browserIntent)
                } catch (e: Exception) {
                    DialogUtil.showToast(this, getString(R.string.qp_common_invalid_url))
                }
            } else {
                // An empty link gets the same toast as one that fails to open.
                DialogUtil.showToast(this, getString(R.string.qp_common_invalid_url))
            }
        }
    }

    private fun sendProductClickEvent(shoppableItem: Product) {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the product event goes out without blocking the browser
            // launch that follows.
            productEvent(
                ProductEventRequest(
                    event = QPConstants.EventType.PRODUCT_CLICK.type,
                    productId = shoppableItem.id, assetId = videoInfo?.videoId ?: ""
                )
            )
        }
    }
    /**
     * When the user is not logged in, the request is dropped with no callback. launchIn(this)
     * makes the collection a child of the launched coroutine, so it is cancelled along with
     * lifecycleScope when the activity is destroyed.
     */
    private fun productEvent(request: ProductEventRequest) {
        if (tokenStorage.value.isLogin) {
            lifecycleScope.launch {
                executeProductEvent(request).onEach { onVideoProductViewState(it) }
                    .launchIn(this)
            }
        }
    }

    /**
     * Returns a StateFlow, so a new collector first receives whatever state the view model holds
     * at subscription time and then each later change.
     */
    private fun executeProductEvent(request: ProductEventRequest): MutableStateFlow<UserEventViewState> {
        return viewModel.productEvent(request)
    }

    /**
     * Only a Success state whose event is non-null and flagged success reaches the host callback;
     * every other state is ignored.
     */
    internal fun onVideoProductViewState(videoEventViewState: UserEventViewState) {
        when (videoEventViewState) {
            is UserEventViewState.Success -> {
                val videoUserEvent = videoEventViewState.videoUserEvent
                if (videoUserEvent != null && videoUserEvent.success) {
                    sendProductEvent(videoUserEvent.result)
                }
            }
            else -> {
            }
        }
    }

    /**
     * If no loginCallback is configured, the safe call sends nothing.
     */
    private fun sendProductEvent(data: Data) {
        configManager.value.configModel.loginCallback?.onProductCTAClicked(
            assetId = data.assetId,
            eventRefId = data.eventRefId
        )
    }

    /**
     * Example: shoppable is true with one product whose callToAction is "Buy", with an empty name,
     * mrp 0 and an empty image, so it shows as a button. Give that same product mrp 499 and it
     * shows in the list instead. If shoppable is false or there are no products, both views are
     * hidden.
     */
    private fun loadShoppableView(videoInfo: VideoInfo) {
        if (videoInfo.shoppable && videoInfo.products.isNotEmpty()) {
            if (videoInfo.products.size == 1) {
                val product = videoInfo.products[0]

                // A single product carrying only a call to action is shown as a button
                if (product.callToAction.isNotEmpty()
                    && product.productName.isEmpty()
                    && product.mrp == 0
                    && product.imageUrl.isEmpty()
                ) {
                    showShoppableButton(product)
                } else {
                    showShoppableAdapter(videoInfo.products)
                }
            } else {
                showShoppableAdapter(videoInfo.products)
            }
        } else {
            binding?.plusFeedShoppableRecyclerView?.visibility = View.GONE
            binding?.qpFeedProductActionBtn?.visibility = View.GONE
        }
    }

    /**
     * Builds a fresh adapter on every call, replacing the previous one. The button is hidden so
     * that only one product view is visible at a time.
     */
    private fun showShoppableAdapter(products: List<Product>) {
        shoppableAdapter = ShoppableAdapter(this, this)
        shoppableAdapter?.add(products)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding?.plusFeedShoppableRecyclerView?.layoutManager = layoutManager
        binding?.plusFeedShoppableRecyclerView?.adapter = shoppableAdapter
        binding?.plusFeedShoppableRecyclerView?.visibility = View.VISIBLE
        binding?.qpFeedProductActionBtn?.visibility = View.GONE
    }

    /**
     * Each call replaces the previous click listener. A tap reports the product with position 1
     * through this activity's ShoppableCallback handler.
     */
    private fun showShoppableButton(product: Product) {
        binding?.qpFeedProductActionBtn?.text = product.callToAction
        binding?.plusFeedShoppableRecyclerView?.visibility = View.GONE
        binding?.qpFeedProductActionBtn?.visibility = View.VISIBLE
        binding?.qpFeedProductActionBtn?.setOnClickListener {
            onShoppableItemClick(product, 1)
        }
    }

    /**
     * super.onDestroy runs first, then the binding is unbound. Nulling the views, adapters and
     * callbacks keeps the destroyed activity from holding them.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        videoId = null
        videoInfo = null
        commentAdapter = null
        linerLayoutManager = null
        commentInfo = null
        feedCallback = null
        paginatedRV = null
        feedAnalyticsCallback = null
        firebaseAnalytics = null
        shoppableAdapter = null
    }

    /**
     * The SquareFeedCallback events that follow are received here and cause no action in this
     * activity.
     */
    override fun onViewVideo(position: Int, videoInfo: VideoInfo) {
    }

    override fun onBackPressCall() {
    }

    override fun onUserFollow(currentFeedItem: VideoInfo) {
    }

    override fun onFollow(videoInfo: VideoInfo, followBtn: TextView, progressBar: ProgressBar) {
    }

    override fun onProfileClick(videoInfo: VideoInfo) {
    }

    override fun onTaggedUserProfile(userId: String) {
    }

    override fun videoStarted(currentFeedItem: VideoInfo) {
    }

    override fun mediaReady(currentFeedItem: VideoInfo) {
    }

    override fun onTopProfileClick(profileInfo: Profile) {
    }

    override fun likeAction(currentFeedItem: VideoInfo, like: Boolean) {
    }

    override fun shareAction(currentFeedItem: VideoInfo) {
    }

    override fun onCommentClick(currentFeedItem: VideoInfo) {
    }

    override fun onCommentSubmitted(currentFeedItem: VideoInfo) {
    }

    override fun onCommentEdit(currentFeedItem: VideoInfo) {
    }

    override fun onCommentDelete(currentFeedItem: VideoInfo) {
    }

    override fun onCommentBottomSheetDismiss() {
    }

    override fun onContentStopPlayEvent(currentFeedItem: VideoInfo) {
    }

    override fun navigateToSignUp(currentFeedItem: VideoInfo) {
    }

    override fun onApiError(apiName: APIName, throwable: Throwable?) {
    }

    override fun navigateToUserProfileScreen(userId: String) {
    }

    override fun navigateToHashtagDetailPage(hashtagTitle: String, currentFeedItem: VideoInfo) {
    }

    override fun onUserDeactivate() {
    }

    override fun onBusinessAccountDelete() {
    }

    /**
     * The VideoClickListener player and interaction events from here on are accepted without any
     * effect in this activity.
     */
    override fun onPlayPauseClick(exoPlayer: StyledPlayerView, videoItem: VideoInfo) {
    }

    override fun onCommentClick(
        videoInfo: VideoInfo,
        commentCount: TextView,
        imgLike: ImageView,
        txtLike: TextView,
        feedPosition: Int,
    ) {
    }

    override fun onPlayEvent(videoInfo: VideoInfo) {
    }

    override fun onSoundClick(imageView: ImageView) {
    }

    override fun onLikeClick(
        imgLike: ImageView,
        txtLike: TextView,
        position: Int,
        videoInfo: VideoInfo
    ) {
    }

    override fun onMoreClick(
        position: Int,
        videoInfo: VideoInfo,
        imageView: ImageView,
        postPosition: Int
    ) {
    }

    override fun onShareClick(position: Int, videoInfo: VideoInfo) {
    }

    override fun onFullScreenClick(videoInfo: VideoInfo, feedPosition: Int) {
    }

    /**
     * Player errors passed here are neither shown nor rethrown, so playback failures leave the
     * screen unchanged.
     */
    override fun onPlayerErrorReceived(error: PlayerException, currentFeedItem: VideoInfo) {
    }

    override fun onVideoEndEvent(videoInfo: VideoInfo) {
    }

    override fun videoWatched(currentFeedItem: VideoInfo) {
    }

    override fun onVideoEnd(currentFeedItem: VideoInfo) {
    }

    override fun scrollToNextVideo(currentFeedItem: VideoInfo) {
    }

    override fun scrolledToPreviousVideo(currentFeedItem: VideoInfo) {
    }
}
