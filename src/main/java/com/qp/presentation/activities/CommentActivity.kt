/*
 * Shows one feed item, either a text post or a pager of media, above a paginated list of its
 * comments, and lets the signed-in user post, reply, edit, delete and report comments, block their
 * authors, and like, mute or share the item. onCreate reads the launch extras in initVariable,
 * wires the click listeners, builds the CommentAdapter with a pagination scroll listener, and
 * requests page 1. Each network action is a Flow from CommentViewModel, collected in
 * lifecycleScope and routed to an on...ViewState handler that updates the adapter and the shared
 * counters. Reply state (commentInfo, commentPosition, userName) is set by onReplyClick and
 * cleared after a reply succeeds or the overlay closes; edit state (parentPosition, childPosition)
 * lasts from starting EditCommentActivity until onActivityResult. On back, the comment count, like
 * state and pager position are returned with result code 111.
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
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.usecase.config.ConfigManager
import com.app.usecase.constants.QPConstants
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.dialog.CommonProgressDialog
import com.qp.base.presentation.utils.APIName
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.base.presentation.utils.registerPermissionResultLauncher
import com.qp.base.presentation.utils.storagePermissionsGranted
import com.qp.base.presentation.utils.tabBarColor
import com.qp.config.analytics.FeedAnalyticsCallback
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
import com.qp.domain.entities.feed.timeLine.VideoEventByUserReq
import com.qp.domain.entities.profile.BlockUserReqDto
import com.qp.presentation.R
import com.qp.presentation.adapters.CommentAdapter
import com.qp.presentation.analytics.FeedAnalyticsInteractor
import com.qp.presentation.databinding.FeedLayoutCommentBinding
import com.qp.presentation.dialog.CommentBottomSheetDialog
import com.qp.presentation.dialog.CommonDialogVerticalButton
import com.qp.presentation.dialog.ReportCommentReportOptionsDialog
import com.qp.presentation.listeners.CommentItemClickListener
import com.qp.presentation.listeners.PaginationScrollListener
import com.qp.presentation.player.adapter.FeedPagerAdapter
import com.qp.presentation.player.callback.SquareFeedCallback
import com.qp.presentation.player.callback.VideoClickListener
import com.qp.presentation.player.exceptions.PlayerException
import com.qp.presentation.player.extentions.handleContentText
import com.qp.presentation.tooltip.SimpleTooltip
import com.qp.presentation.utils.DataUtility
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.enums.ContentType
import com.qp.presentation.utils.extensions.convertHashtagInString
import com.qp.presentation.utils.extensions.defaultColor
import com.qp.presentation.utils.extensions.dialogInLoginSignupCase
import com.qp.presentation.utils.extensions.generateSuffix
import com.qp.presentation.utils.extensions.generateUrl
import com.qp.presentation.utils.extensions.getMetakeys
import com.qp.presentation.utils.extensions.getTotalPages
import com.qp.presentation.utils.extensions.hideKeyboard
import com.qp.presentation.utils.extensions.isLikeOrUnLikeVideo
import com.qp.presentation.utils.extensions.permissionsDialog
import com.qp.presentation.utils.showShortToast
import com.qp.presentation.viewmodels.CommentViewModel
import com.qp.presentation.viewstate.BlockUserViewState
import com.qp.presentation.viewstate.DeleteCommentViewState
import com.qp.presentation.viewstate.PostCommentViewState
import com.qp.presentation.viewstate.UserEventViewState
import com.qp.presentation.viewstate.VideoCommentsViewState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class CommentActivity : FragmentActivity(), CommentItemClickListener, VideoClickListener,
    SquareFeedCallback {
    /**
     * Used for muting and for the played position sent back on exit; every access is a safe call,
     * so while it is null those calls do nothing and the position extra is null.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * One instance serves the comment list, the scroll-up button check and the pagination
     * listener; it is created in setCommentAdapter and read only when a scroll happens.
     */
    private var linerLayoutManager: LinearLayoutManager? = null
    /**
     * Falls back to videoId when the TOPIC_ID extra is missing or empty; it is only checked for
     * emptiness before a post.
     */
    private var topicId: String? = null
    private var videoId: String? = null
    /**
     * Inflated in onCreate and nulled in onDestroy, which is why every view access goes through a
     * safe call.
     */
    var binding: FeedLayoutCommentBinding? = null
    var commentAdapter: CommentAdapter? = null
    private val viewModel by viewModel<CommentViewModel>()
    private val userStorage: UserStorage by inject()
    /**
     * Pagination state: currentPage starts at pageStart (1), the pagination listener advances it,
     * a failed page takes it back and swipe-to-refresh resets it; totalPages is set only from the
     * response for the first page.
     */
    private val pageStart = 1
    var currentPage = pageStart
    var totalPages = 0
    /**
     * Page size sent with every comment-list request.
     */
    private val limit = 10
    /**
     * Set true when the next page is requested and cleared when its answer arrives; the pagination
     * listener reads it so it does not request the same page twice.
     */
    var isLoading = false
    var isLastPage = false
    /**
     * -1 when the launcher passed no COMMENT_COUNT. It goes up by one per successful post or
     * reply, goes down on delete, and is returned as UPDATED_COMMENT on back.
     */
    private var commentCount = -1
    private var focusRequest: AudioFocusRequest? = null
    private val analyticsInteractor: FeedAnalyticsInteractor by inject()
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Adapter index of the top-level comment being replied to; the reply success handler uses it
     * to refresh and scroll to that row.
     */
    private var commentPosition: Int = -1
    private var userName = ""
    /**
     * Parent comment of the reply in progress; when non-null, the post button sends a reply
     * instead of a new top-level comment.
     */
    private var commentInfo: CommentInfo? = null


    /**
     * Local toggle flipped by updateMuteStatus; it starts from the shared DataHolder.isMuteLiveData.
     */
    private var isMute = DataHolder.isMuteLiveData.value == true
    /**
     * Set to this activity in onCreate; the pager adapter and the SDK-launch branches call back
     * through it.
     */
    private var feedCallback: SquareFeedCallback? = null
    private var videoInfo: VideoInfo? = null
    private var feedVideoAdapter: FeedPagerAdapter? = null
    private val configStorage: ConfigStorage by inject()
    /**
     * Lazy Koin lookup under the "config_module" qualifier; resolved on first use of .value.
     */
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))
    /**
     * Once the user has pulled to refresh, Loading states skip the shimmer, because the refresh
     * spinner already shows progress.
     */
    private var isSwipeRefresh = false
    /**
     * Position of the comment sent to EditCommentActivity; childPosition -1 means a top-level
     * comment. Both are reset to -1 after every activity result.
     */
    private var parentPosition = -1
    private var childPosition = -1
    private val blockUserStorage: Lazy<BlockedUserStorage> = KoinJavaComponent.inject(BlockedUserStorage::class.java)
    /**
     * postIds reported in this session. The same list instance is handed to the adapter and read
     * by the more-menu to hide the report option.
     */
    private val reportedCommentIds = mutableListOf<String>()
    private var feedAnalyticsCallback: FeedAnalyticsCallback? = null
    /**
     * Its isLogin flag gates posting, replying, liking, deleting, the more-menu and user events.
     */
    val tokenStorage: Lazy<TokenStorage> = KoinJavaComponent.inject(TokenStorage::class.java)
    /**
     * Order matters: the binding must be inflated before initVariable writes to its views, and
     * feedCallback must be set before setPagerAdapter, which builds the pager adapter only when
     * feedCallback is non-null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FeedLayoutCommentBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        feedCallback = this
        initVariable()
        // A TEXT item shows only its description. Any other content type also shows the media
        // container and builds the pager. When no video_data extra was passed, neither branch
        // runs.
        videoInfo?.let {
            if (ContentType.TEXT.value == it.contentType) {
                showTextView(it, isHideTextView = true)
            } else {
                showTextView(it, isHideTextView = false)
                setPagerAdapter()
            }
        }
        registerPermissionResultLauncher()
    }

    /**
     * Reads the launch extras, sets the initial like, share, mute and like-visibility state from
     * config and shared holders, then wires listeners, builds the adapter and fetches the first
     * comments page.
     */
    private fun initVariable() {
        topicId = intent?.getStringExtra("TOPIC_ID") ?: ""
        videoId = intent?.getStringExtra("VIDEO_ID") ?: ""
        // Example: TOPIC_ID missing and VIDEO_ID "v1" gives topicId "" after the elvis, which is
        // then replaced with "v1".
        if (topicId?.isEmpty() == true) {
            topicId = videoId
        }
        commentCount = intent?.getIntExtra("COMMENT_COUNT", -1) ?: -1
        videoInfo = intent?.getParcelableExtra("video_data")
        // A liked item shows the filled heart tinted with tabBarColor; otherwise the outline heart
        // keeps its default colour.
        if (videoInfo?.isVideoLike == true) {
            binding?.qpFeedLike?.setImageResource(R.drawable.qp_feed_ic_vertical_heart_fill)
            binding?.qpFeedLike?.drawable?.let { drawable ->
                DrawableCompat.setTint(
                    drawable, Color.parseColor(tabBarColor)
                )
            }
        } else {
            binding?.qpFeedLike?.setImageResource(R.drawable.qp_feed_ic_vertical_heart_outline)
        }
        // The share flag is compared with the string "true"; any other value, including a null
        // config response, hides the share button.
        val isShareEnable: Boolean = configStorage.configResponse?.share == "true"
        if (isShareEnable) {
            binding?.qpFeedShare?.visibility = View.VISIBLE
        } else {
            binding?.qpFeedShare?.visibility = View.GONE
        }
        // The mute icon and player volume follow the shared DataHolder mute value, so this screen
        // opens in the same mute state as the feed.
        binding?.qpFeedMute?.context?.let { context ->
            if (DataHolder.isMuteLiveData.value == true) {
                binding?.qpFeedMute?.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.presentation_ic_mute
                    )
                )
                muteCurrentPlayingVideo()
            } else {
                binding?.qpFeedMute?.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.qp_feed_ic_vertical_unmute
                    )
                )
                unMuteCurrentPlayingVideo()
            }
        }

        // The like flag is a Boolean in config, unlike share; a null config hides the like button.
        val islike = (configStorage.configResponse?.like == true)
        if (islike) {
            binding?.qpFeedLike?.visibility = View.VISIBLE
        } else {
            binding?.qpFeedLike?.visibility = View.GONE
        }
        // Listeners go on before the adapter is built. The scroll listener reads
        // linerLayoutManager only at scroll time, so it is already set by then. The first fetch
        // runs last so its page lands in the attached adapter.
        setClickListener()
        setCommentAdapter()
        getMoreItems()
        // Analytics sinks come from the shared config model; the send...Event helpers below pass
        // them through to analyticsInteractor.
        firebaseAnalytics = configManager.value.configModel.firebaseAnalytics
        configManager.value.configModel.qpAnalyticsCallback?.let {
            feedAnalyticsCallback = it as FeedAnalyticsCallback
        }
    }

    private fun setClickListener() {
        // If the binding is null the method returns without wiring anything.
        with(binding ?: return) {
            // The post button requires login and a topic id, then chooses a reply or a new comment
            // depending on whether a parent commentInfo is set.
            imgPost?.setOnClickListener {
                if (tokenStorage.value.isLogin) {
                    if (!topicId.isNullOrEmpty()) {
                        if (commentInfo != null) {
                            postReply()
                        } else {
                            postComment()
                        }
                    } else {
                        DialogUtil.showToast(
                            this@CommentActivity, getString(R.string.qp_feed_post_id_not_available)
                        )
                    }
                } else {
                    // Signed-out users get the login/signup prompt instead of a post.
                    dialogInLoginSignupCase(configManager, "HomeFeed", videoInfo)
                }
            }
            edtComment?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }

                // Keeps the "@user " reply prefix from being deleted
                override fun afterTextChanged(s: Editable?) {
                    // Example: with userName "@ann " (5 chars), deleting to "@ann" gives length 4,
                    // which is shorter and no longer starts with the prefix, so the text is reset
                    // to "@ann " and the cursor moved to the end. The setText re-enters this
                    // watcher, but the text then equals the prefix, so it does not loop.
                    if (userName.isNotEmpty() && (s?.length
                            ?: -1) < userName.length && !s.toString().startsWith(userName)
                    ) {
                        edtComment.setText(userName)
                        val text = edtComment.text
                        edtComment.setSelection(text?.length ?: 0)
                    }
                }
            })

            // Hidden at start; the scroll listener below shows it once the list has moved past its
            // first items.
            qpPresentationScrollUp?.visibility = View.GONE
            commentRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Shows the button only when the first fully visible row index is above 1; a
                    // null index counts as 0. Example: index 3 shows it, index 1 hides it.
                    val firstPosition: Int? =
                        linerLayoutManager?.findFirstCompletelyVisibleItemPosition()
                    qpPresentationScrollUp?.visibility =
                        if ((firstPosition ?: 0) <= 1) View.GONE else View.VISIBLE
                }
            })

            qpPresentationScrollUp?.setOnClickListener {
                commentRecyclerView?.smoothScrollToPosition(0)
            }

            // updateView flips isVideoLike first, so isLikeOrUnLikeVideo receives the new state
            // when building the event request.
            qpFeedLike?.setOnClickListener {
                if (tokenStorage.value.isLogin) {
                    updateView()
                    videoInfo?.getMetakeys()?.let { metaKeys ->
                        userEvent(
                            VideoEventByUserReq(
                                isLikeOrUnLikeVideo(
                                    videoInfo?.isVideoLike ?: false
                                ), videoInfo?.videoId ?: "", metaKeys
                            )
                        )
                    }
                } else {
                    // In SDK launches a signed-out like goes through feedCallback to the host; in
                    // app launches it shows the login/signup prompt.
                    if (configManager.value.configModel.launchType == QPConstants.LaunchType.SDK) {
                        videoInfo?.let { feedCallback?.navigateToSignUp(it) }
                    } else {
                        dialogInLoginSignupCase(configManager, "HomeFeed", videoInfo)
                    }
                }
            }

            imgBack?.setOnClickListener { onBackPressed() }
            qpFeedMute?.setOnClickListener { updateMuteStatus() }

            qpFeedShare?.setOnClickListener {
                // The share event is sent only when the item has meta keys, but shareVideoData
                // runs whenever permission is granted. A refusal shows the permissions dialog.
                storagePermissionsGranted {
                    if (it) {
                        videoInfo?.getMetakeys()?.let { metaKeys ->
                            userEvent(
                                VideoEventByUserReq(
                                    resources.getString(R.string.qp_common_share),
                                    videoInfo?.videoId ?: "",
                                    metaKeys
                                )
                            )
                            sendShareEvent(videoInfo = videoInfo)
                        }
                        shareVideoData()
                    } else {
                        permissionsDialog()
                    }
                }
            }

            // Closing the reply overlay clears every piece of reply state, so the next post
            // becomes a top-level comment.
            qpFeedCloseOverlay?.setOnClickListener {
                qpFeedOverlay.visibility = View.GONE
                userName = ""
                edtComment.setText("")
                commentInfo = null
                hideKeyboard()
            }
        }
    }

    /**
     * Fires the share analytics event in lifecycleScope. Missing item or user values become empty
     * strings and the remaining fields are fixed labels.
     */
    private fun sendShareEvent(videoInfo: VideoInfo?) {
        lifecycleScope.launch {
            analyticsInteractor.sendShareEvent(firebaseAnalytics = firebaseAnalytics,
                contentId = videoInfo?.videoId ?: "",
                bitTitle = videoInfo?.title ?: "",
                bitPublisherUserName = videoInfo?.videoOwnerName ?: "",
                userEmail = userStorage.userDataInfo?.email ?: "",
                userName = (userStorage.userDataInfo?.userId ?: ""),
                pageName = "HomeFeed",
                tabName = "NA",
                element =videoInfo?.title?:"",
                success = true,
                failureReason = "NA",
                creatorUserId = userStorage.userDataInfo?.email ?: "",
                creatorHandle = userStorage.userDataInfo?.userId ?: "",
                hashtag = "NA",
                contentType = "video",
                buttonType = "CTA",
                genre = "NA",
                events = {feedAnalyticsCallback?.shareEvent(it)})
        }
    }

    /**
     * Returns code 111 with the comment count (still -1 if none was passed and nothing changed),
     * the player position (null without a player), like count, like flag and current pager page,
     * so the caller can sync its feed item.
     */
    override fun onBackPressed() {
        hideKeyboard()
        val intent = Intent()
        intent.putExtra("UPDATED_COMMENT", commentCount)
        intent.putExtra("played_duration", player?.currentPosition)
        intent.putExtra("likeCount", videoInfo?.likeCount)
        intent.putExtra("isVideoLike", videoInfo?.isVideoLike)
        val pagerPosition = (binding?.plusFeedViewpager?.currentItem)
        intent.putExtra("pagerPosition", pagerPosition)
        setResult(111, intent)
        finish()
        super.onBackPressed()
    }

    /**
     * Blank or whitespace-only input shows a toast and sends nothing. Each tap starts a new
     * collection of the post Flow.
     */
    private fun postComment() {
        if (tokenStorage.value.isLogin) {
            if (binding?.edtComment?.text?.toString()?.trim()?.isNotEmpty() == true) {
                lifecycleScope.launch {
                    executePostComment().onEach { onPostCommentViewState(it) }
                        .launchIn(this)
                }
            } else {
                showShortToast(getString(R.string.qp_common_enter_comment))
            }
        }
    }

    /**
     * Meta keys are read again from the launch extra rather than the videoInfo field. Because let
     * runs on the nullable result, metaKeys is null when the extra is missing, and the request
     * still goes out with the trimmed text.
     */
    private fun executePostComment() = intent?.extras?.getParcelable<VideoInfo>("video_data")
        ?.getMetakeys().let { metaKeys ->
            viewModel.postComment(
                PostCommentReqDto(
                    videoId, binding?.edtComment?.text?.toString()?.trim().toString(), metaKeys
                )
            )
        }

    /**
     * Shared by new comments and replies. The handler tells them apart by whether commentInfo is
     * still set, so reply state must stay untouched until this Success arrives.
     */
    fun onPostCommentViewState(postCommentViewState: PostCommentViewState) {
        when (postCommentViewState) {
            is PostCommentViewState.Initial -> Unit
            is PostCommentViewState.Loading -> CommonProgressDialog.showProgressDialog(this@CommentActivity)
            is PostCommentViewState.Success -> {
                CommonProgressDialog.dismissProgressDialog()
                // Counts both top-level comments and replies toward the returned total.
                commentCount++
                if (commentInfo != null) {
                    val comment = postCommentViewState.postComment.commentInfo
                    // The author fields of the returned comment are filled from the signed-in user
                    // before it is shown.
                    comment.userName = userStorage.userDataInfo?.userName ?: ""
                    comment.fullName = userStorage.userDataInfo?.fullName ?: ""
                    comment.userId = userStorage.userDataInfo?.userId ?: ""
                    comment.profileImageUrl = userStorage.userDataInfo?.profileImageUrl ?: ""
                    comment.isFocused = true
                    // scrollToPosition is set to the reply count before the insert. Example: 3
                    // replies gives scrollToPosition 3, then the new reply goes in at index 0 and
                    // the list grows to 4.
                    commentInfo?.let { commentInfo ->
                        commentInfo.scrollToPosition = commentInfo.replyList?.size ?: 0
                    }
                    commentInfo?.replyList?.add(0, comment)
                    // Only the parent row is redrawn. Reply state is then cleared, so the next
                    // post is top-level again.
                    commentAdapter?.notifyItemChanged(commentPosition)
                    commentInfo = null
                    userName = ""
                    binding?.edtComment?.setText(null)
                    binding?.qpFeedOverlay?.visibility = View.GONE
                    binding?.commentRecyclerView?.smoothScrollToPosition(commentPosition)
                } else {
                    binding?.edtComment?.setText(null)
                    commentAdapter?.let {
                        // A new top-level comment is appended after the adapter's current items
                        // rather than inserted at the top.
                        val itemPos = it.getTotalItem()
                        val comment = postCommentViewState.postComment.commentInfo
                        comment.userName = userStorage.userDataInfo?.userName ?: ""
                        comment.fullName = userStorage.userDataInfo?.fullName ?: ""
                        comment.userId = userStorage.userDataInfo?.userId ?: ""
                        comment.profileImageUrl = userStorage.userDataInfo?.profileImageUrl ?: ""
                        commentAdapter?.addItemAtPosition(itemPos, comment)
                    }
                }
            }

            is PostCommentViewState.Failure -> CommonProgressDialog.dismissProgressDialog()
        }
    }

    /**
     * Does nothing when signed out. The two positions and the reply count are passed through
     * unchanged to the success handler, which uses them to update the list.
     */
    private fun deleteComment(
        editCommentReqDto: EditCommentReqDto,
        childPosition: Int,
        parentPos: Int,
        replyCount: Int
    ) {
        if (tokenStorage.value.isLogin) {
            lifecycleScope.launch {
                executeDeleteComment(editCommentReqDto).onEach {
                    onDeleteCommentViewState(it, childPosition, parentPos, replyCount)
                }.launchIn(this)
            }
        }
    }

    private fun executeDeleteComment(body: EditCommentReqDto) = viewModel.deleteComment(body)

    /**
     * childPosition -1 means a top-level comment was deleted together with all its replies;
     * otherwise a single reply at childPosition under parentPosition was deleted.
     */
    fun onDeleteCommentViewState(
        deleteCommentViewState: DeleteCommentViewState, childPosition: Int, parentPosition: Int, replyCount: Int
    ) {
        when (deleteCommentViewState) {
            is DeleteCommentViewState.Initial -> Unit
            is DeleteCommentViewState.Loading -> CommonProgressDialog.showProgressDialog(this@CommentActivity)
            is DeleteCommentViewState.Success -> {
                CommonProgressDialog.dismissProgressDialog()
                if (childPosition == -1) {
                    // Removes the comment and its replies from the count, floored at 0. Example:
                    // count 10 with replyCount 3 gives 6; count 3 with replyCount 3 gives 0,
                    // because 3 is not greater than 4.
                    commentCount = if (commentCount > (replyCount + 1)) {
                        commentCount - (replyCount + 1)
                    } else 0
                    commentAdapter?.removeItemAt(parentPosition)
                } else {
                    commentCount--
                    val commentInfo = commentAdapter?.getItemAt(parentPosition)
                    commentInfo?.replyList?.removeAt(childPosition)
                    commentAdapter?.notifyItemChanged(parentPosition)
                }

            }

            is DeleteCommentViewState.Failure -> CommonProgressDialog.dismissProgressDialog()
        }
    }

    /**
     * The adapter receives the current user id, the stored blocked ids and the reportedCommentIds
     * list instance, so later changes to that list are seen through the same reference.
     */
    private fun setCommentAdapter() {
        commentAdapter = CommentAdapter(
            userStorage.userDataInfo?.userId ?: "", blockUserStorage.value.blockedUserIds, reportedCommentIds, lifecycleScope
        )
        commentAdapter?.setOnClickListener(this@CommentActivity)
        linerLayoutManager = LinearLayoutManager(this)
        linerLayoutManager?.orientation = LinearLayoutManager.VERTICAL
        binding?.commentRecyclerView?.layoutManager = linerLayoutManager
        binding?.commentRecyclerView?.adapter = commentAdapter

        binding?.commentRecyclerView?.addOnScrollListener(object :
            PaginationScrollListener(linerLayoutManager) {
            override fun isLastPage(): Boolean = this@CommentActivity.isLastPage

            override fun isLoading(): Boolean = this@CommentActivity.isLoading

            // isLoading is set and the page advanced before the fetch, so the listener does not
            // request the next page again until the answer clears isLoading.
            override fun loadMoreItems() {
                this@CommentActivity.isLoading = true
                currentPage += 1
                getMoreItems()
            }
        })

        // Setup refresh listener which triggers new data loading
        binding?.swipeRefresh?.setOnRefreshListener {
            // A refresh empties the list and resets paging so page 1 is fetched again as if
            // freshly opened.
            if (commentAdapter != null) {
                commentAdapter?.removeAll()
                commentAdapter?.notifyDataSetChanged()
                totalPages = 0
            }
            // isSwipeRefresh stops the Loading state from also showing the shimmer over the
            // refresh spinner.
            if (binding?.swipeRefresh?.isEnabled == true) {
                isLastPage = false
                isLoading = false
                isSwipeRefresh = true
                currentPage = pageStart
                getMoreItems()
            }
        }
        // Replaces commentAdapter and the list's adapter with a newly built one configured the
        // same way; the refresh listener and all handlers use whichever instance commentAdapter
        // holds when they run.
        commentAdapter =
            CommentAdapter(userStorage.userDataInfo?.userId ?: "", blockUserStorage.value.blockedUserIds, reportedCommentIds, lifecycleScope)
        commentAdapter?.setOnClickListener(this)
        binding?.commentRecyclerView?.adapter = commentAdapter
    }

    /**
     * Fetches currentPage. Each call starts its own collector, which ends when the Flow completes
     * or lifecycleScope is cancelled.
     */
    fun getMoreItems() {
        lifecycleScope.launch {
            executeVideoComments().onEach { onVideoCommentViewState(it) }
                .launchIn(this)
        }
    }

    /**
     * The comment list is requested by videoId as mediumId, with limit 10 and the current page
     * number.
     */
    private fun executeVideoComments() = viewModel.getVideos(
        CommentParams(
            topicId = videoId ?: "",
            limit = limit,
            offset = currentPage
        )
    )

    /**
     * Handles both the first load and later pages; the first page is detected by currentPage ==
     * pageStart.
     */
    fun onVideoCommentViewState(videoCommentsViewState: VideoCommentsViewState) {
        when (videoCommentsViewState) {
            is VideoCommentsViewState.Initial -> Unit
            is VideoCommentsViewState.Loading -> {
                // The shimmer shows only for the first page outside a refresh; later pages hide
                // it.
                if (!isSwipeRefresh) {
                    if (currentPage == pageStart) {
                        binding?.shimmerComment?.visibility = View.VISIBLE
                        binding?.shimmerComment?.startShimmer()
                    } else {
                        binding?.shimmerComment?.visibility = View.INVISIBLE
                        binding?.shimmerComment?.stopShimmer()
                    }
                }
            }

            is VideoCommentsViewState.Success -> {
                // totalPages is computed once from the response total and the page size, on the
                // first page only.
                if (currentPage == pageStart) {
                    totalPages =
                        videoCommentsViewState.videoComments.total.getTotalPages(limit)
                }
                binding?.shimmerComment?.visibility = View.INVISIBLE
                binding?.shimmerComment?.stopShimmer()
                binding?.commentPost?.visibility = View.VISIBLE
                binding?.commentRecyclerView?.visibility = View.VISIBLE
                commentAdapter?.setDataList(videoCommentsViewState.videoComments.listVideo)
                isLastPage = currentPage >= totalPages
                // Clearing isLoading lets the pagination listener request the next page; the
                // refresh spinner and the progress bar are also hidden here.
                isLoading = false
                binding?.swipeRefresh?.isRefreshing = false
                binding?.progressBar?.visibility = View.INVISIBLE
            }

            is VideoCommentsViewState.Failure -> {
                binding?.shimmerComment?.visibility = View.GONE
                binding?.shimmerComment?.stopShimmer()
                if (isLoading && currentPage > pageStart) currentPage -= 1
                isLoading = false
                binding?.swipeRefresh?.isRefreshing = false
            }
        }
    }

    /**
     * The edit/delete sheet opens only for the signed-in user's own comments; taps on other
     * comments do nothing here.
     */
    override fun onCommentClick(childPosition: Int, parentPosition: Int, commentInfo: CommentInfo) {
        if (userStorage.userDataInfo?.userId == commentInfo.userId) {
            val dialog = CommentBottomSheetDialog(
                resources.getString(R.string.qp_common_comment_option), true
            )
            dialog.isCancelable = true
            dialog.setOptionOneText(resources.getString(R.string.qp_common_edit))
            dialog.setOptionTwoText(resources.getString(R.string.qp_common_delete))
            dialog.setCommentCallback(object : CommentBottomSheetDialog.CommentOptionCallback {
                override fun onclickOptionOne() {
                    // The positions are stored so onActivityResult knows which row to update.
                    // Request code 110 ties the result back to this edit.
                    this@CommentActivity.parentPosition = parentPosition
                    this@CommentActivity.childPosition = childPosition
                    dialog.dismiss()
                    val intent = Intent(this@CommentActivity, EditCommentActivity::class.java)
                        .putExtra(
                            "POST_ID",
                            if (commentInfo.postId.isEmpty()) commentInfo.commentRefId else commentInfo.postId
                        ).putExtra("MESSAGE", commentInfo.description)
                        .putExtra("PROFILE_URL", commentInfo.profileImageUrl)
                        .putExtra("VIDEO_ID", videoId).putExtra("USER_ID", commentInfo.userId)
                        .putExtra("COMMENT_REF_ID", commentInfo.commentRefId.toString())
                    startActivityForResult(intent, 110)
                }

                override fun onclickOptionTwo() {
                    // The delete request takes videoId as asset and the comment's ids; the
                    // description is read from the input box. Nothing is sent until the confirmation dialog is
                    // accepted.
                    val request = EditCommentReqDto(
                        assetId = videoId,
                        description = binding?.edtComment?.text.toString().trim(),
                        postId = commentInfo.postId,
                        commentRefId = commentInfo.commentRefId.toString()
                    )
                    dialogInCommentDeleteCase(
                        request, childPosition, parentPosition, commentInfo.replyCount
                    )
                    dialog.dismiss()
                }
            })
            dialog.show(supportFragmentManager, "TAG")
        }
    }

    /**
     * SDK launches hand profile navigation to feedCallback. App launches open an in-app deep link,
     * limited to this package by setPackage.
     */
    override fun onProfileClick(userId: String) {
        if (configManager.value.configModel.launchType == QPConstants.LaunchType.SDK) {
            feedCallback?.navigateToUserProfileScreen(userId)
        } else {
            // The user's own id opens the home scheme with the my_profile_fragment flag; any other
            // id opens the profile scheme.
            if (userStorage.userDataInfo?.userId == userId) {
                startActivity(
                    Intent(Intent.ACTION_VIEW).setPackage(packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                            Uri.parse(
                                getString(R.string.qp_presentation_scheme_home).getRedirectionUri(
                                    configManager.value.configModel.appContext
                                )
                            )
                        ).putExtra("USER_ID", userId).putExtra("my_profile_fragment", true)
                )
            } else {
                startActivity(
                    Intent(Intent.ACTION_VIEW).setPackage(packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                            Uri.parse(
                                getString(R.string.qp_presentation_scheme_profile).getRedirectionUri(
                                    configManager.value.configModel.appContext
                                )
                            )
                        ).putExtra("USER_ID", userId)
                )
            }
        }

    }

    /**
     * A confirmation dialog that cannot be dismissed by tapping outside. Only "yes" calls
     * deleteComment, which repeats the login check.
     */
    private fun dialogInCommentDeleteCase(
        editCommentReqDto: EditCommentReqDto,
        childPosition: Int,
        parentPosition: Int,
        replyCount: Int
    ) {
        val message = resources.getString(R.string.qp_common_delete_comment)
        val confirmDialog =
            CommonDialogVerticalButton(
                "",
                message, true, false
            )
        confirmDialog.setPositiveButtonText(resources.getString(R.string.qp_common_yes))
        confirmDialog.setNegativeButtonText(resources.getString(R.string.qp_common_no))
        confirmDialog.isCancelable = false
        confirmDialog.setPositiveCallback(object : CommonDialogVerticalButton.PositiveCallback {
            override fun onclickPositive() {
                deleteComment(editCommentReqDto, childPosition, parentPosition, replyCount)
                confirmDialog.dismiss()
            }
        })
        confirmDialog.setNegativeCallback(object : CommonDialogVerticalButton.NegativeCallback {
            override fun onclickNegative() {
                confirmDialog.dismiss()
            }
        })
        confirmDialog.show(supportFragmentManager, "TAG")
    }

    /**
     * Only results for request 110 that carry data are applied. The returned UPDATED_COMMENT text
     * replaces either a top-level comment through the adapter or a reply's description in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && requestCode == 110) {
            data.getStringExtra("UPDATED_COMMENT")?.also {
                if (childPosition == -1) {
                    commentAdapter?.updateItemAt(parentPosition, it)
                } else {
                    val commentInfo = commentAdapter?.getItemAt(parentPosition)
                    commentInfo?.replyList?.get(childPosition)?.description = it
                    commentAdapter?.notifyItemChanged(parentPosition)
                }
            }
        }
        // Reset on every result, including a cancelled edit, so stale positions are never reused.
        parentPosition = -1
        childPosition = -1
    }

    /**
     * The more-menu tooltip needs a valid token; inside it, block and report also check
     * isUserLoggedIn from userStorage before acting.
     */
    override fun onMoreImageClick(commentInfo: CommentInfo, view: ImageView, childPosition: Int, parentPosition: Int) {
        if (tokenStorage.value.isLogin) {
            val tooltip = SimpleTooltip.Builder(this).anchorView(view).gravity(Gravity.BOTTOM)
                .dismissOnOutsideTouch(true).dismissOnInsideTouch(false).modal(true).arrowHeight(20f)
                .arrowWidth(30f).contentView(R.layout.feed_more_block_layout).focusable(true)
                .arrowColor(ContextCompat.getColor(this, R.color.qp_presentation_black)).build()
            val txtBlockLayout = tooltip.findViewById<TextView>(R.id.qp_feed_block_user)
            val txtReportLayout = tooltip.findViewById<TextView>(R.id.qp_feed_report_comment)

            val spaceView = tooltip.findViewById<View>(R.id.qp_feed_space)
            // Block is hidden for authors already blocked, and report is hidden for comments
            // already reported in this session.
            txtBlockLayout.visibility =
                if (blockUserStorage.value.blockedUserIds.contains(commentInfo.userId)) View.GONE else View.VISIBLE
            txtReportLayout.visibility =
                if (reportedCommentIds.contains(commentInfo.postId)) View.GONE else View.VISIBLE

            // The spacer between the two options shows only when both options are visible.
            spaceView.visibility =
                if (txtReportLayout.visibility != View.GONE && txtBlockLayout.visibility != View.GONE) View.VISIBLE else View.GONE

            txtBlockLayout.setOnClickListener {
                if (userStorage.userDataInfo?.isUserLoggedIn == true) {
                    showConfirmBlockUserDialog(commentInfo)
                } else {
                    dialogInLoginSignupCase(configManager, "CommentDetail", videoInfo)
                }
                tooltip.dismiss()
            }
            txtReportLayout.setOnClickListener {
                if (userStorage.userDataInfo?.isUserLoggedIn == true) {
                    showReportOptionDialog(commentInfo, parentPosition, childPosition)
                } else {
                    dialogInLoginSignupCase(configManager, "CommentDetail", videoInfo)
                }
                tooltip.dismiss()
            }

            tooltip.show()
        } else {
            dialogInLoginSignupCase(configManager, "HomeFeed", videoInfo)
        }

    }

    /**
     * Title is the user-title text, then the author's userName, then the question-mark text. Only
     * the positive button blocks.
     */
    private fun showConfirmBlockUserDialog(commentInfo: CommentInfo) {
        val message =
            resources.getString(R.string.qp_common_user_title) + commentInfo.userName + resources.getString(
                R.string.qp_comman_question_mark
            )
        val desc = resources.getString(R.string.qp_common_block_user_desc)
        val confirmDialog =
            CommonDialogVerticalButton(message, desc, true, true)
        confirmDialog.setPositiveButtonText(resources.getString(R.string.qp_common_block_user))
        confirmDialog.setNegativeButtonText(resources.getString(R.string.qp_common_cancel))
        confirmDialog.isCancelable = true
        confirmDialog.setPositiveCallback(object : CommonDialogVerticalButton.PositiveCallback {
            override fun onclickPositive() {
                blockCurrentUser(commentInfo.userId)
                confirmDialog.dismiss()
            }
        })
        confirmDialog.setNegativeCallback(object : CommonDialogVerticalButton.NegativeCallback {
            override fun onclickNegative() {
                confirmDialog.dismiss()
            }
        })
        confirmDialog.show(supportFragmentManager, "Tag")
    }

    /**
     * Starts the block request; the success handler updates local state with the same userId.
     */
    private fun blockCurrentUser(userId: String) {
        lifecycleScope.launch {
            executeBlockUser(userId).onEach {
                onBlockUserViewState(it, userId)
            }.launchIn(this)
        }
    }

    private fun executeBlockUser(userId: String) = viewModel.blockUser(BlockUserReqDto(userId, true))

    /**
     * On success, a copy of the stored blocked ids gets the new id, is pushed to the adapter so
     * that author's comments refresh, and is saved through the view model.
     */
    fun onBlockUserViewState(blockUserViewState: BlockUserViewState, userId: String) {
        when (blockUserViewState) {
            is BlockUserViewState.Initial -> Unit
            is BlockUserViewState.Loading -> {}
            is BlockUserViewState.Success -> {
                val blockedUserIds = blockUserStorage.value.blockedUserIds.toMutableList()
                blockedUserIds.add(userId)
                DialogUtil.showToast(this, getString(R.string.qp_common_block_success_msg))
                commentAdapter?.refreshBlockedUserIds(blockedUserIds)
                lifecycleScope.launch { viewModel.saveBlockUserList(blockedUserIds) }
            }

            is BlockUserViewState.Failure -> {
                Timber.e(blockUserViewState.throwable)
                DialogUtil.showToast(this, getString(R.string.qp_common_generic_error_message))
            }
        }
    }

    /**
     * The lambda runs when the dialog reports a completed report. It records the postId, refreshes
     * that row through the adapter, scrolls to the parent and clears any reply in progress.
     */
    private fun showReportOptionDialog(
        commentInfo: CommentInfo, parentPosition: Int, childPosition: Int
    ) {
        val dialog = ReportCommentReportOptionsDialog(
            commentInfo.userId,
            userStorage.userDataInfo?.userId ?: "",
            commentInfo.postId
        ) {
            reportedCommentIds.add(commentInfo.postId)
            commentAdapter?.refreshReportedCommentIds(
                reportedCommentIds,
                parentPosition,
                childPosition
            )
            binding?.commentRecyclerView?.smoothScrollToPosition(parentPosition)
            userName = ""
            binding?.edtComment?.setText("")
            this@CommentActivity.commentInfo = null
        }
        dialog.show(supportFragmentManager, "TAG")
    }

    override fun onReplyClick(
        commentInfo: CommentInfo, parentPosition: Int, childPosition: Int, userName: String,
        fullName: String, view: View
    ) {
        if (tokenStorage.value.isLogin) {
            this.commentInfo = commentInfo
            commentPosition = parentPosition
            val commentBinding = binding
            commentBinding?.qpFeedOverlay?.visibility = View.VISIBLE
            commentBinding?.qpFeedReplyingText?.text =
                "${fullName.plus(" ")}${getString(R.string.qp_common_replying_to)}"
            commentBinding?.edtComment?.setText("@$userName ")
            // userName is read back from the box so the prefix guard in the TextWatcher compares
            // against exactly the text that was set.
            this.userName = commentBinding?.edtComment?.text.toString()
            commentBinding?.edtComment?.setSelection(commentBinding.edtComment.text?.length ?: 0)
            commentBinding?.edtComment?.requestFocus()
            // The keyboard is requested in post, after the focus request has been processed.
            commentBinding?.edtComment?.post {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    commentBinding?.edtComment, InputMethodManager.SHOW_FORCED
                )
            }
            lifecycleScope.launch {
                // Keep the comment being replied to in view once the keyboard is up
                delay(300)
                // A top-level target, or a parent with no replies, scrolls to the parent row;
                // otherwise the list scrolls down by the tapped view's bottom edge in pixels.
                if (childPosition == -1 || commentInfo.replyList.isEmpty()) {
                    binding?.commentRecyclerView?.smoothScrollToPosition(parentPosition)
                } else {
                    binding?.commentRecyclerView?.smoothScrollBy(0, view.bottom)
                }
            }
        }else{
            dialogInLoginSignupCase(configManager, "HomeFeed", videoInfo)
        }
    }

    /**
     * Loads the next page of replies for the tapped comment.
     */
    override fun onReplyListClick(commentInfo: CommentInfo, position: Int) {
        getReplyList(commentInfo, position)
    }

    /**
     * Same checks as postComment, with the reply toast. The result goes to onPostCommentViewState,
     * which sees commentInfo set and takes the reply branch.
     */
    private fun postReply() {
        if (tokenStorage.value.isLogin) {
            if (binding?.edtComment?.text?.toString()?.trim()?.isNotEmpty() == true) {
                lifecycleScope.launch {
                    executePostReply().onEach { onPostCommentViewState(it) }
                        .launchIn(this)
                }
            } else {
                showShortToast(getString(R.string.qp_common_enter_reply))
            }
        }
    }

    /**
     * Hides the keyboard first. The parent id is the postId, or commentRefId as a string when
     * postId is empty. Unlike postComment, the text is sent without trimming.
     */
    private fun executePostReply() = run {
        hideKeyboard()
        intent?.extras?.getParcelable<VideoInfo>("video_data")?.getMetakeys().let {
            val id = if (commentInfo?.postId.isNullOrEmpty()) commentInfo?.commentRefId.toString()
            else commentInfo?.postId
            val request = PostCommentReqDto(videoId, binding?.edtComment?.text.toString(), it, id)
            viewModel.postComment(request)
        }
    }

    private fun getReplyList(commentInfo: CommentInfo, position: Int) {
        lifecycleScope.launch {
            executeCommentsReply(commentInfo).onEach {
                onVideoCommentViewState(it, commentInfo, position)
            }.launchIn(this)
        }
    }

    /**
     * Replies page through each comment's own limit and currentPage, so every comment keeps its
     * own paging state.
     */
    private fun executeCommentsReply(commentInfo: CommentInfo) = run {
        val request = CommentParams(
            limit = commentInfo.limit, offset = commentInfo.currentPage, postId = commentInfo.postId
        )
        viewModel.getCommentReply(request)
    }



    /**
     * Reply-page handler. Incoming replies whose postId is already in the list are dropped.
     * Example: existing A and B, response B and C, only C is added.
     */
    fun onVideoCommentViewState(videoCommentsViewState: VideoCommentsViewState, commentInfo: CommentInfo, position: Int) {
        when (videoCommentsViewState) {
            is VideoCommentsViewState.Initial -> Unit
            is VideoCommentsViewState.Loading -> {}
            is VideoCommentsViewState.Success -> {
                if (videoCommentsViewState.videoComments.listVideo.isNotEmpty()) {
                    commentInfo.replyList.addAll(videoCommentsViewState.videoComments.listVideo.filter { responseItem ->
                        commentInfo.replyList.all { it.postId != responseItem.postId }
                    })
                    // The comment's page advances only when the response had items, so an empty
                    // page is requested again on the next tap.
                    commentInfo.currentPage = commentInfo.currentPage + 1
                    commentAdapter?.notifyItemChanged(position)
                }
            }

            is VideoCommentsViewState.Failure -> {}
        }
    }



    /**
     * Toggles the like locally and updates icon, count and analytics without waiting for the
     * server. Example: likeCount 5 while unliked becomes liked with 6.
     */
    private fun updateView() {
        if (videoInfo != null) {
            videoInfo?.isVideoLike = !(videoInfo?.isVideoLike!!)
        }
        if (videoInfo?.isVideoLike == true) {
            // When likeCount is null the count becomes -1 after a like and 1 after an unlike.
            videoInfo?.likeCount = videoInfo?.likeCount?.plus(1) ?: -1
            binding?.qpFeedLike?.setImageResource(R.drawable.qp_feed_ic_vertical_heart_fill)
            binding?.qpFeedLike?.drawable?.let { drawable ->
                DrawableCompat.setTint(
                    drawable, Color.parseColor(tabBarColor)
                )
            }
            videoInfo?.let { sendLikeEvent(it) }
        } else {
            videoInfo?.likeCount = videoInfo?.likeCount?.minus(1) ?: 1
            binding?.qpFeedLike?.setImageResource(R.drawable.qp_feed_ic_vertical_heart_outline)
            videoInfo?.let { sendUnLikeEvent(it) }
        }
    }

    /**
     * Sends the unlike analytics event with item, owner and user fields. Household income, layout,
     * page source and the other labels are fixed values.
     */
    private fun sendUnLikeEvent(videoInfo: VideoInfo) {
        lifecycleScope.launch {
            analyticsInteractor.sendContentUnlikeEvent(firebaseAnalytics = firebaseAnalytics,
                bitTitle = videoInfo.title,
                bitPublisherUserName = videoInfo.videoOwnerName,
                userEmail = userStorage.userDataInfo?.email ?: "",
                userName = userStorage.userDataInfo?.userId ?: "",
                isFollow = false,
                followerCount = videoInfo.user.followersCount,
                followingCount = 0,
                pageName = "Home",
                tabName = "HomeFeed",
                contentId = videoInfo.videoId,
                success = true,
                failureReason = "NA",
                creatorUserId = videoInfo.user.userId,
                creatorUserName = videoInfo.user.email,
                hashtag = videoInfo.hashtags.convertHashtagInString(),
                contentType = "video",
                element = videoInfo.title,
                buttonType = "CTA",
                events = {feedAnalyticsCallback?.contentUnlike(it)})
        }
    }

    /**
     * Same fields and fixed values as the unlike event, reported as a like.
     */
    private fun sendLikeEvent(videoInfo: VideoInfo) {
        lifecycleScope.launch {
            analyticsInteractor.sendContentLikeEvent(firebaseAnalytics = firebaseAnalytics,
                bitTitle = videoInfo.title,
                bitPublisherUserName = videoInfo.videoOwnerName,
                userEmail = userStorage.userDataInfo?.email ?: "",
                userName = userStorage.userDataInfo?.userId ?: "",
                isFollow = false,
                followerCount = videoInfo.user.followersCount,
                followingCount = 0,
                pageName = "Home",
                tabName = "HomeFeed",
                contentId = videoInfo.videoId,
                success = true,
                failureReason = "NA",
                creatorUserId = videoInfo.user.userId,
                creatorUserName = videoInfo.user.email,
                hashtag = videoInfo.hashtags.convertHashtagInString(),
                contentType = "video",
                element = videoInfo.title,
                buttonType = "CTA",
                events = {feedAnalyticsCallback?.contentLike(it)})
        }
    }

    /**
     * Sends the like or share user event only when signed in; the outcome is passed to
     * onVideoEventViewState.
     */
    private fun userEvent(videoEventByUserReq: VideoEventByUserReq) {
        if (tokenStorage.value.isLogin) {
            lifecycleScope.launch {
                executeVideoEvent(videoEventByUserReq).onEach { onVideoEventViewState(it) }
                    .launchIn(this)
            }
        }
    }

    private fun executeVideoEvent(videoEventByUserReq: VideoEventByUserReq) =
        viewModel.userEvent(videoEventByUserReq)

    /**
     * Every state is ignored, so a failed like or share event leaves the local UI as it is.
     */
    fun onVideoEventViewState(videoEventViewState: UserEventViewState) {
        when (videoEventViewState) {
            is UserEventViewState.Initial -> Unit
            is UserEventViewState.Loading -> {}
            is UserEventViewState.Success -> {}
            is UserEventViewState.Failure -> {}
        }
    }

    /**
     * Volume 0 silences the player and 1 restores full volume; the media pages hold their own
     * players and follow the shared mute flag.
     */
    private fun muteCurrentPlayingVideo() {
        player?.audioComponent?.volume = 0.0f
        DataHolder.isMuteLiveData.value = true
    }

    private fun unMuteCurrentPlayingVideo() {
        player?.audioComponent?.volume = 1.0f
        DataHolder.isMuteLiveData.value = false
    }

    /**
     * When isMute is false, the mute icon is shown and the volume set to 0; the flag is flipped
     * afterwards, so the next tap reverses this.
     */
    private fun updateMuteStatus() {
        binding?.qpFeedMute?.context?.let { context ->
            if (isMute) {
                binding?.qpFeedMute?.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.qp_feed_ic_vertical_unmute
                    )
                )
                unMuteCurrentPlayingVideo()
            } else {
                binding?.qpFeedMute?.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.presentation_ic_mute
                    )
                )
                muteCurrentPlayingVideo()
            }

        }
        isMute = !isMute
    }

    /**
     * With default sharing enabled, a full URL using deeplinkAuthority is built and passed to
     * DataUtility.deeplinkHandler. Otherwise only the path suffix and item details are handed to
     * the host's loginCallback.
     */
    private fun shareVideoData() {
        if (!configManager.value.configModel.isDefaultShareDisabled) {
            val pathSuffix = videoInfo?.videoId?.let {
                it.generateUrl(
                    medium = QPConstants.MediumType.MEDIUM_CONTENT.type,
                    authority = configManager.value.configModel.deeplinkAuthority ?: ""
                )
            }
            // Prefers shareThumbnail and falls back to thumbnailUrl when it is null or empty; the
            // host-share branch below always uses thumbnailUrl.
            val thumbnail = if (videoInfo?.shareThumbnail.isNullOrEmpty()) {
                videoInfo?.thumbnailUrl
            } else {
                videoInfo?.shareThumbnail
            }
            DataUtility.deeplinkHandler(
                link = pathSuffix,
                context = this,
                title = videoInfo?.title,
                description = videoInfo?.description,
                thumbnailUrl = thumbnail ?: "",
                packageName = configManager.value.configModel.appContext?.packageName ?: "",
                authority = configManager.value.configModel.deeplinkAuthority ?: ""
            )
        } else {
            val pathSuffix = videoInfo?.videoId?.let {
                it.generateSuffix(
                    medium = QPConstants.MediumType.MEDIUM_CONTENT.type
                )
            }
            val shareData = ShareData(
                title = videoInfo?.title ?: "",
                description = videoInfo?.description ?: "",
                deeplink = pathSuffix ?: "",
                thumbnail = videoInfo?.thumbnailUrl ?: "",
                userName = videoInfo?.user?.userName ?: "",
                fullName = videoInfo?.user?.fullName ?: "",
                profileImage = videoInfo?.user?.profileImageUrl ?: ""
            )
            configManager.value.configModel.loginCallback?.onShareAction(shareData)
        }
    }

    /**
     * Builds the media pager for the item. Shoppable is turned off first, and the adapter exists
     * only when feedCallback is set.
     */
    private fun setPagerAdapter() {
        videoInfo?.shoppable = false
        feedVideoAdapter = feedCallback?.let {
            FeedPagerAdapter(
                this.supportFragmentManager,
                lifecycle,
                videoInfo,
                this,
                this@CommentActivity,
                it,
                isMultiSizeFeed = false
            )
        }
        // With 0 or 1 media URLs, the page counter and tab dots are hidden; otherwise the counter
        // starts at "1/N".
        val contentSize = videoInfo?.contentUrl?.size ?: 0
        if (contentSize <= 1){
            binding?.qpFeedPageCountContainer?.visibility = View.GONE
            binding?.qpFeedTabLayout?.visibility = View.GONE

        }else{
            binding?.qpFeedPageCountContainer?.visibility = View.VISIBLE
            binding?.qpFeedTabLayout?.visibility = View.VISIBLE

        }
        binding?.qpFeedPageCount?.text = "1/$contentSize"
        binding?.plusFeedViewpager?.adapter = feedVideoAdapter
        playCurrentVideo(0)
        if (binding?.qpFeedTabLayout != null && binding?.plusFeedViewpager != null) {
            // The configurator is empty, so the tabs carry no labels and only mirror the pager
            // position.
            TabLayoutMediator(
                binding?.qpFeedTabLayout as TabLayout,
                binding?.plusFeedViewpager as ViewPager2
            ) { _, _ -> }.attach()
        }
        binding?.plusFeedViewpager?.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        binding?.plusFeedViewpager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Example: selecting index 2 of 5 items shows "3/5".
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding?.qpFeedPageCount?.text = "${position + 1}/$contentSize"
            }
        })
        // The callback is registered before this jump, so the counter matches the restored item.
        binding?.plusFeedViewpager?.setCurrentItem(videoInfo?.currentContentPosition ?: 0)
    }

    /**
     * A paused player gets audio focus requested and a resume event; anything else, including no
     * player, sends a pause event. playWhenReady is then passed to videoPlayPause, which sends its
     * own resume or pause event.
     */
    override fun onPlayPauseClick(exoPlayer: StyledPlayerView, videoInfo: VideoInfo) {
        if (exoPlayer.player != null && exoPlayer.player?.isPlaying == false) {
            requestAudioFocus()
            videoInfo.let { sendContentResumeEvent(it) }
        } else {
            videoInfo.let { sendContentPauseEvent(it) }
        }
        feedCallback?.videoPlayPause(
            exoPlayer.player?.playWhenReady == true, videoInfo
        )
    }

    private fun sendContentPauseEvent(videoInfo: VideoInfo) {
        lifecycleScope.launch {
            analyticsInteractor.sendPauseEvent(firebaseAnalytics = firebaseAnalytics,
                userEmail = userStorage.userDataInfo?.email ?: "",
                userName = userStorage.userDataInfo?.userId ?: "",
                contentId = videoInfo.videoId,
                pageName = "Home",
                tabName = "HomeFeed",
                events = {feedAnalyticsCallback?.pause(it)})
        }
    }

    private fun sendContentResumeEvent(videoInfo: VideoInfo) {
        lifecycleScope.launch {
            analyticsInteractor.sendResumeEvent(firebaseAnalytics = firebaseAnalytics,
                userEmail = userStorage.userDataInfo?.email ?: "",
                userName = userStorage.userDataInfo?.userId ?: "",
                contentId = videoInfo.videoId,
                pageName = "Home",
                tabName = "HomeFeed",
                events = {feedAnalyticsCallback?.resume(it)})
        }
    }

    /**
     * SDK launches forward the product to feedCallback. App launches open the product link in a
     * viewer, and an empty link or a failed launch shows the invalid-URL toast.
     */
    override fun onShoppableItemClicked(product: Product, position: Int) {
        if (configManager.value.configModel.launchType == QPConstants.LaunchType.SDK) {
            feedCallback?.onShoppableItemClick(product, position)
        } else {
            if (product.shoppableLink.isNotEmpty()) {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(product.shoppableLink)
                        )
                    )
                } catch (e: Exception) {
                    DialogUtil.showToast(this, getString(R.string.qp_common_invalid_url))
                }

            } else {
                DialogUtil.showToast(this, getString(R.string.qp_common_invalid_url))
            }
        }

    }

    /**
     * Empty overrides from here on satisfy the listener interfaces; the events they receive have
     * no effect on this screen.
     */
    override fun onShoppableItemClick(product: Product, position: Int) {
    }

    override fun onContentStopPlayEvent(currentFeedItem: VideoInfo) {

    }

    /**
     * Audio focus is requested only on API 26 and above, and only when focusRequest has been set.
     */
    private fun requestAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let {
                val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                audioManager.requestAudioFocus(it)
            }
        }
    }

    /**
     * Waits one second in lifecycleScope before asking the adapter to play, so the request is
     * dropped if the activity is destroyed first.
     */
    private fun playCurrentVideo(currentVisiblePosition: Int) {
        lifecycleScope.launch {
            delay(1000)
            feedVideoAdapter?.onPlayVideo()
        }
    }

    override fun scrollToNextVideo(currentFeedItem: VideoInfo) {
    }

    override fun scrolledToPreviousVideo(currentFeedItem: VideoInfo) {
    }

    override fun videoStarted(currentFeedItem: VideoInfo) {
    }

    override fun mediaReady(currentFeedItem: VideoInfo) {
    }

    override fun onVideoEnd(currentFeedItem: VideoInfo) {
    }

    override fun videoWatched(currentFeedItem: VideoInfo) {
    }

    /**
     * Called from onPlayPauseClick through feedCallback; sends a resume event when playing, a
     * pause event otherwise.
     */
    override fun videoPlayPause(isPlaying: Boolean, currentFeedItem: VideoInfo) {
        if (isPlaying)  {
            currentFeedItem?.let { sendContentResumeEvent(it) }
        } else {
            currentFeedItem?.let { sendContentPauseEvent(it) }
        }
    }

    /**
     * A restart is reported as a replay event.
     */
    override fun onVideoRestarted(currentFeedItem: VideoInfo) {
        sendContentReplayEvent(currentFeedItem)
    }

    override fun onTaggedUserClick(userId: String) {
    }

    override fun onTaggedUserProfile(userId: String) {
    }

    override fun onApiError(apiName: APIName, error: Throwable?) {
    }

    override fun onVideoEndEvent(videoInfo: VideoInfo) {
    }

    override fun onPlayerErrorReceived(error: PlayerException, currentFeedItem: VideoInfo) {
    }


    override fun onCommentBottomSheetDismiss() {
    }

    override fun navigateToSignUp(currentFeedItem: VideoInfo) {
    }

    override fun onUserFollow(currentFeedItem: VideoInfo) {
    }

    override fun onViewVideo(position: Int, videoInfo: VideoInfo) {
    }

    override fun onCommentSubmitted(currentFeedItem: VideoInfo) {
    }

    override fun onFullScreenClick(currentFeedItem: VideoInfo, feedPosition: Int) {
    }

    override fun onCommentClick(currentFeedItem: VideoInfo) {
    }

    override fun onCommentEdit(currentFeedItem: VideoInfo) {
    }

    override fun onCommentDelete(currentFeedItem: VideoInfo) {
    }


    override fun onPlayEvent(currentFeedItem: VideoInfo) {
    }

    override fun onFollow(
        currentFeedItem: VideoInfo,
        followBtn: TextView,
        progressBar: ProgressBar
    ) {
    }

    override fun onProfileClick(currentFeedItem: VideoInfo) {
    }

    override fun onHashTagClick(
        hashtag: String,
        isChallenge: Boolean,
        hashtagTitle: String,
        currentFeedItem: VideoInfo
    ) {
    }

    override fun onSoundClick(soundCardLayout: ImageView) {
    }

    override fun onCommentClick(
        currentFeedItem: VideoInfo,
        commentLayout: TextView,
        likeLayout: ImageView,
        likeCount: TextView,
        position: Int
    ) {
    }

    override fun onShareClick(position: Int, currentFeedItem: VideoInfo) {
    }

    override fun onLikeClick(
        animationView: ImageView,
        likeCount: TextView,
        position: Int,
        currentFeedItem: VideoInfo
    ) {
    }

    override fun navigateToUserProfileScreen(userId: String) {
    }

    override fun shareAction(currentFeedItem: VideoInfo) {
    }

    override fun likeAction(currentFeedItem: VideoInfo, isVideoLike: Boolean) {
    }

    override fun onTopProfileClick(profiledata: Profile) {
    }

    override fun onBackPressCall() {
    }

    override fun onMoreClick(
        position: Int,
        currentFeedItem: VideoInfo,
        imageView: ImageView,
        postPosition: Int
    ) {
    }

    override fun onUserDeactivate() {
    }

    override fun onBusinessAccountDelete() {
    }

    override fun navigateToHashtagDetailPage(hashName: String, currentFeedItem: VideoInfo) {
    }

    /**
     * Replay analytics. A null item is sent with an empty video id.
     */
    private fun sendContentReplayEvent(videoInfo: VideoInfo?) {
        lifecycleScope.launch {
            analyticsInteractor.sendContentReplayEvent(firebaseAnalytics = firebaseAnalytics,
                userEmail = userStorage.userDataInfo?.email ?: "",
                userName = userStorage.userDataInfo?.userId ?: "",
                contentId = videoInfo?.videoId ?: "",
                pageName = "Home",
                tabName = "HomeFeed",
                events = {feedAnalyticsCallback?.contentReplay(it)})
        }
    }

    /**
     * isHideTextView true shows only the description text; false shows the media container and
     * overlay and hides the text view.
     */
    private fun showTextView(videoInfo: VideoInfo, isHideTextView: Boolean) {
        binding?.videoImageContainer?.visibility = if (isHideTextView) View.GONE else View.VISIBLE
        binding?.imgOverlay?.visibility = if (isHideTextView) View.GONE else View.VISIBLE
        binding?.txtMessage?.visibility = if (isHideTextView) View.VISIBLE else View.GONE
        binding?.txtMessage?.text = videoInfo.description
        // Hashtag and mention colour is defaultColor in the vertical player and tabBarColor
        // otherwise.
        val tagColor =
            Color.parseColor(if (DataHolder.isVerticalPlayer) defaultColor else tabBarColor)

        // handleContentText receives this activity's hashtag and tagged-user handlers to call when
        // those spans are tapped.
        binding?.txtMessage?.handleContentText(
            videoInfo,
            this::onHashTagClick,
            this::onTaggedUserClick,
            tagColor
        )

    }

    /**
     * Drops view, adapter, callback and player references after super.onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        linerLayoutManager = null
        topicId = null
        videoId = null
        commentAdapter = null
        feedAnalyticsCallback = null
        firebaseAnalytics = null
        feedCallback = null
        commentInfo = null
        player = null
        focusRequest = null
        videoInfo = null
        feedVideoAdapter = null

    }
}
