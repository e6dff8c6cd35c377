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

import android.media.AudioFocusRequest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.usecase.config.ConfigManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.base.presentation.utils.registerPermissionResultLauncher
import com.qp.config.analytics.FeedAnalyticsCallback
import com.qp.data.persistence.auth.TokenStorage
import com.qp.data.persistence.blocked_user.BlockedUserStorage
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.comment.CommentInfo
import com.qp.presentation.R
import com.qp.presentation.adapters.CommentAdapter
import com.qp.presentation.analytics.FeedAnalyticsInteractor
import com.qp.presentation.databinding.FeedVideoDetailLayoutBinding
import com.qp.presentation.listeners.CommentItemClickListener
import com.qp.presentation.player.adapter.ShoppableAdapter
import com.qp.presentation.player.callback.ShoppableCallback
import com.qp.presentation.player.callback.SquareFeedCallback
import com.qp.presentation.player.callback.VideoClickListener
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.extensions.dialogInLoginSignupCase
import com.qp.presentation.viewmodels.CommentViewModel
import com.qp.presentation.viewstate.VideoDetailViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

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

    //Pagination
    private lateinit var paginatedRV: RecyclerView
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
     * The follow action is allowed only when isLogin() on this storage returns true.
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
        viewEvent()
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
            blockUserStorage.value.getBlockedUserIds(),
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
            if (tokenStorage.value.isLogin()) {
                userFollow()
            } else {
                dialogInLoginSignupCase(
                    configManager, "VideoDetail", videoInfo
                )
            }
        }

    }

    private fun setHeader() {
        // The toolbar title is fixed to "Post".
        binding?.toolbar?.txtTitle?.text = "Post"

    }

    private fun getVideoComments() {
        // The request is for currentPage with the page size passed as a string. Nothing is
        // requested while videoId is null.
        videoId?.let {
            viewModel.getVideoComment(it, currentPage, limit.toString())
        }
    }

    private fun enablePagination(nestedScrollView: NestedScrollView?, recyclerView: RecyclerView?) {

        nestedScrollView?.let { nestedScroll ->
            recyclerView?.let { recycler ->
                nestedScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                    if (v == null) return@OnScrollChangeListener

                    val view = v.getChildAt(0)
                    // The bottom of the scroll view is reached when diff is 0. Example: a child
                    // bottom of 3000, a height of 1200 and a scrollY of 1800 give 3000 - 3000 = 0.
                    val diff = (view.bottom - (v.height + v.scrollY))

                    // Check if the user has reached the bottom of the scroll view
                    if (diff == 0 && !isLoading && !isLastPage) {
                        currentPage.let {
                            // Example: with totalPages 3, a currentPage of 2 becomes 3 and page 3
                            // is fetched. A currentPage of 3 triggers no fetch.
                            if (it < totalPages) {
                                currentPage = it + 1
                                isLoading = true
                                getVideoComments()
                            }
                        }
                    }
                })
            }
        }
    }


}
