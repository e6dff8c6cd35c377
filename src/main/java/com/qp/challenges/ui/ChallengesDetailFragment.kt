/*
 * Shows one hashtag challenge. It reads the hashtag id from the host activity's intent, asks the
 * view model for pages of challenge detail as a StateFlow, and draws each Loading, Success or
 * Failure state into the header, the shimmer placeholders and either a thumbnail grid (vertical
 * player) or a child SubFeedFragment. The paging fields currentPage, totalPages, isLoading and
 * isRefreshing are shared by the grid scroll listener, swipe refresh and the state handler, and
 * getMoreItems starts a new request for currentPage. Taps on videos, join, leaderboard and share
 * build implicit deep-link intents or dialogs, and analytics events go out only when the config
 * flag allows it.
 */
package com.qp.challenges.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.app.usecase.config.ConfigManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.enableFullScreen
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.base.presentation.utils.registerPermissionResultLauncher
import com.qp.base.presentation.utils.storagePermissionsGranted
import com.qp.challenges.R
import com.qp.challenges.analytics.ChallengesAnalyticsInteractor
import com.qp.challenges.databinding.ChallengesDetailFragmentBinding
import com.qp.challenges.interfaces.ChallengeClickListener
import com.qp.challenges.viewModel.ChallengeViewModel
import com.qp.challenges.viewState.ChallengeDetailViewState
import com.qp.config.analytics.QPAnalyticsCallback
import com.qp.data.persistence.analytics.AnalyticsEvents
import com.qp.data.persistence.blocked_user.BlockedUserStorage
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.challengeDetail.ChallengeDetailParams
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.domain.entities.config.ShareData
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.config.ConfigResultData
import com.qp.presentation.listeners.GridPageScrollListener
import com.qp.presentation.player.square.SubFeedFragment
import com.qp.presentation.utils.DataUtility
import com.qp.presentation.utils.enums.UGCType
import com.qp.presentation.utils.extensions.createBackgroundGradientDrawable
import com.qp.presentation.utils.extensions.dialogInLoginSignupCase
import com.qp.presentation.utils.extensions.dialogVerifyPhoneNumber
import com.qp.presentation.utils.extensions.generateSuffix
import com.qp.presentation.utils.extensions.generateUrl
import com.qp.presentation.utils.extensions.getTotalPages
import com.qp.presentation.utils.extensions.isEnableDisableVerticalCreator
import com.qp.presentation.utils.extensions.isNetworkAvailable
import com.qp.presentation.utils.extensions.permissionsDialog
import com.qp.presentation.utils.showLongToast
import com.qp.presentation.utils.ui.DynamicHeightItemDecoration

import java.net.ConnectException
import java.net.UnknownHostException

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

import timber.log.Timber

/**
 * Implements ChallengeClickListener so that thumbnail taps from the ChallengeAdapter set up in
 * onViewCreated arrive in onVideoItemClick.
 */
class ChallengesDetailFragment : Fragment(), ChallengeClickListener {

    /**
     * The view model comes from Koin, scoped to this fragment. The storages below are injected
     * lazily and resolved on first use.
     */
    private val viewModel by viewModel<ChallengeViewModel>()
    private val analyticsInteractor by inject<ChallengesAnalyticsInteractor>()
    private val userStorage by inject<UserStorage>()
    private val configStorage by inject<ConfigStorage>()


    /**
     * Set in onCreateView and cleared in onDestroyView. Every later access goes through ?. so calls
     * made after teardown do nothing.
     */
    private var binding: ChallengesDetailFragmentBinding? = null
    private var adapter: ChallengeAdapter? = null
    private var hashtagId: String? = null
    private var layoutManager: GridLayoutManager? = null
    /**
     * Set from the first page's total in the Success handler. loadMoreItems asks for another page
     * only while currentPage is below it. Swipe refresh resets it to 0.
     */
    private var totalPages = 0
    /**
     * True from the moment loadMoreItems asks for a page until the next Success. The scroll
     * listener reads it so it does not ask again while a page is on its way.
     */
    private var isLoading = false
    /**
     * Set by swipe refresh. While true, Loading shows no shimmer, and the next Success clears the
     * adapter before adding page 1.
     */
    private var isRefreshing = false
    /**
     * Number of first-page videos not uploaded by blocked users. showLeaderboard needs it above 2.
     * For example, 4 videos with one from a blocked id gives 3, so the leaderboard opens.
     */
    private var videoCount: Int = 0
    private var hashtagTitle: String? = null
    var analyticsCallback: QPAnalyticsCallback? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Challenge image from the latest Success, used as the share image. It stays empty until the
     * first page arrives.
     */
    private var coverImage: String = ""

    /**
     * One-based page number sent as the request offset. Page 1 also decides whether the first-load
     * shimmer shows and whether the totals are computed.
     */
    private var currentPage = 1
    /**
     * Used both as the request limit and as the divisor passed to getTotalPages.
     */
    private val pageSize = 10
    private val isLastPage = false

    /**
     * Resolved through Koin with the "config_module" qualifier. The lookup happens on the first
     * .value access, not at construction.
     */
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))
    private val blockedUserStorage: Lazy<BlockedUserStorage> =
        KoinJavaComponent.inject(BlockedUserStorage::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the callback only when the config model supplies one. Otherwise analyticsCallback
        // stays null.
        configManager.value.configModel.qpAnalyticsCallback?.let {
            analyticsCallback = it
        }
        // Registered in onCreate, ahead of any share tap that asks for storage permission through
        // storagePermissionsGranted.
        registerPermissionResultLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ChallengesDetailFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unbinds the data binding before dropping the reference, so the views no longer hold this
        // binding.
        binding?.unbind()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        firebaseAnalytics = null
        analyticsCallback = null
        adapter = null
        hashtagId = null
        layoutManager = null
        hashtagTitle = null
    }

    override fun onResume() {
        super.onResume()
        // create challenges
        when (isEnableDisableVerticalCreator(
            configStorage.configResponse, configManager.value.configModel,
            userStorage
        )) {
            UGCType.FULL_UGC -> {
                binding?.qpChallengesDetailsJoinBtn?.isVisible = true

            }

            else -> {
                binding?.qpChallengesDetailsJoinBtn?.isGone = true
                binding?.qpChallengesDetailsJoinImg?.isGone = true
            }
        }

    }

    override fun onVideoItemClick(position: Int, videoInfo: VideoInfo) {
        // Posts the pair to the shared LiveData. This fragment's own observer, added in
        // setClickListeners, passes it on to adapter.updateLikes.
        DataHolder.isLikeUpdated.value = Pair(position, -1)

        lifecycleScope.launch {
            // The analytics call uses the position string for two of its arguments and "video" for
            // two others.
            analyticsInteractor.sendThumbnailClickEvent(
                firebaseAnalytics, userStorage.userDataInfo?.email.orEmpty(), userStorage.userDataInfo?.userName.orEmpty(),
                "ChallengeDetail",
                "NA",
                position.toString(),
                position.toString(),
                "video",
                "video",
                "NA"
            ) { sendAnalyticsEvent(it); analyticsCallback?.thumbnailClick(it) }
        }
        // An implicit VIEW intent limited by setPackage to this app's package, so only this app's
        // activities can resolve it. NEW_TASK is added because the intent is started from the
        // context.
        val timelineIntent =
            Intent(Intent.ACTION_VIEW).setPackage(
                context?.packageName
            )
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // The vertical player opens a different timeline scheme. In both cases getRedirectionUri
        // turns the scheme string into the final URI using the configured app context.
        if (DataHolder.isVerticalPlayer) {
            timelineIntent.data =
                Uri.parse(
                    context?.getString(R.string.qp_presentation_scheme_timeline_vertical)
                        ?.let {
                            it.getRedirectionUri(configManager.value.configModel.appContext)
                        })
        } else {
            timelineIntent.data =
                Uri.parse(
                    context?.getString(R.string.qp_presentation_scheme_timeline)
                        ?.let {
                            it.getRedirectionUri(configManager.value.configModel.appContext)
                        })
        }
        timelineIntent.putExtra(
            "hashtag_id",
            hashtagId
        )
        timelineIntent.putExtra("hashtag_title", hashtagTitle)
        timelineIntent.putExtra("VIDEO_POSITION", position)
        timelineIntent.putExtra("total_page", totalPages)
        // Copies the videos already loaded into the adapter into DataHolder.detailData so the
        // timeline screen can read them. The copy is an empty list when the adapter is null.
        val newVideoList = ArrayList(adapter?.getAllVideo() ?: listOf())
        DataHolder.detailData = ArrayList(newVideoList)
        // currentPage goes out as the offset, telling the timeline screen how many pages have
        // already been fetched.
        timelineIntent.putExtra("offset", currentPage)
        timelineIntent.putExtra("total_page", totalPages + 2)
        // Identifies the tapped video by id, title and owner name.
        timelineIntent.putExtra("CONTENT_ID", videoInfo.videoId)
        timelineIntent.putExtra("CONTENT_TITLE", videoInfo.title)
        timelineIntent.putExtra("CONTENT_OWNER_NAME", videoInfo.videoOwnerName)
        context?.startActivity(timelineIntent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies full-screen mode before any other view setup, using the toolbar layout.
        context?.enableFullScreen(view, binding?.toolbarLayout)
        applyVerticalBackStyle()
        firebaseAnalytics = configManager.value.configModel.firebaseAnalytics
        // The collapsing layout, banner and toolbar each get their own gradient drawable from the
        // same helper.
        binding?.qpChallengeDetailMainCollapsing?.background =
            requireContext().createBackgroundGradientDrawable()
        binding?.qpChallengesDetailsBannerImage?.background =
            requireContext().createBackgroundGradientDrawable()
        binding?.qpChallengeDetailMainToolbar?.background =
            requireContext().createBackgroundGradientDrawable()
        // A request starts only when the activity intent has a non-empty hashtag_id. Otherwise
        // hashtagId stays null, getMoreItems does nothing and onShare returns without sharing.
        activity?.intent?.getStringExtra("hashtag_id")?.let {
            if (it.isNotEmpty()) {
                activity?.intent?.extras?.let { bundle ->
                    hashtagId = bundle.getString("hashtag_id") ?: ""
                    // Collecting a StateFlow never completes on its own, so this coroutine keeps
                    // handling states until the view's lifecycle scope is cancelled.
                    viewLifecycleOwner.lifecycleScope.launch {
                        executeChallengeDetailList(
                            hashtagId ?: "",
                            pageSize,
                            currentPage
                        ).collect { state -> onChallengeViewState(state) }
                    }

                }
            }
        }

        setAppBarListener()
        setClickListeners()

        adapter = ChallengeAdapter().also {
            it.setListener(
                this
            )
        }

        // Three columns for the vertical player and two otherwise. The same count goes to the item
        // decoration so the spacing matches the grid.
        val columnCount = if (DataHolder.isVerticalPlayer) 3 else 2
        layoutManager = GridLayoutManager(context, columnCount)
        binding?.qpChallengesDetailsVideoThumbRecyclerView?.setFocusable(false);
        binding?.qpChallengesDetailsVideoThumbRecyclerView?.layoutManager = layoutManager
        binding?.qpChallengesDetailsVideoThumbRecyclerView?.addItemDecoration(
            DynamicHeightItemDecoration(
                columnCount,
                resources.getDimensionPixelSize(R.dimen.qp_presentation_dp6)
            )
        )
        binding?.qpChallengesDetailsVideoThumbRecyclerView?.adapter = adapter


        // Logs the screen view once per view creation, in its own coroutine.
        lifecycleScope.launch {
            analyticsInteractor.sendScreenViewEvent(firebaseAnalytics, "NA", "NA", userStorage.userDataInfo?.email.orEmpty(), userStorage.userDataInfo?.userName.orEmpty(), "ChallengeDetail") {
                sendAnalyticsEvent(it); analyticsCallback?.screenView(it)
            }
        }

        // Must run after layoutManager is assigned above, because the scroll listener is attached
        // only when layoutManager is non-null.
        setScrollListener()

        // Ads are set up from the stored config response.
        configStorage.configResponse?.let { initAds(it) }
    }

    /**
     * Wraps the id, page size and page number in ChallengeDetailParams and returns the view
     * model's state flow for that page.
     */
    private fun executeChallengeDetailList(
        challengeId: String,
        limit: Int,
        offset: Int
    ): StateFlow<ChallengeDetailViewState> {
        val params = ChallengeDetailParams(challengeId, limit, offset)
        params.limit = limit
        params.offset = offset
        return viewModel.getChallengeDetails(params)
    }

    private fun onChallengeViewState(state: ChallengeDetailViewState) {
        // Loading shows no shimmer during a swipe refresh. On page 1 it shows the shimmer that
        // matches the player mode. On later pages both shimmers are set INVISIBLE, which keeps
        // their layout space.
        when (state) {
            is ChallengeDetailViewState.Initial -> Unit
            is ChallengeDetailViewState.Loading -> {
                if (!isRefreshing) {
                    if (currentPage == 1) {
                        if (DataHolder.isVerticalPlayer) {
                            binding?.shimmerChallenges?.visibility = View.GONE
                            binding?.shimmerChallengesVertical?.startShimmer()
                            binding?.shimmerChallengesVertical?.visibility = View.VISIBLE
                        } else {
                            binding?.shimmerChallenges?.visibility = View.VISIBLE
                            binding?.shimmerChallenges?.startShimmer()
                            binding?.shimmerChallengesVertical?.visibility = View.GONE
                        }
                    } else {
                        binding?.shimmerChallenges?.visibility = View.INVISIBLE
                        binding?.shimmerChallengesVertical?.visibility = View.INVISIBLE
                        binding?.shimmerChallenges?.stopShimmer()
                    }
                }
            }

            is ChallengeDetailViewState.Success -> {
                // Page counts and the leaderboard count come only from the first page, so later
                // pages never change them.
                if (currentPage == 1) {
                    totalPages = state.challengeDetailList.total.getTotalPages(pageSize)
                    // Videos are dropped when their userId is in the blocked-by list. The same
                    // filter is applied again below to the videos that are shown.
                    val blockedByUserIds = blockedUserStorage.value.blockedByUserIds
                    videoCount = state.challengeDetailList.challengeDetailInfo.videos
                        .filter { !blockedByUserIds.contains(it.userId) }
                        .size
                }
                binding?.shimmerChallenges?.visibility = View.GONE
                binding?.shimmerChallengesVertical?.visibility = View.GONE
                binding?.shimmerChallenges?.stopShimmer()

                // The header is filled again from every page's challenge data. The title is the
                // qp_common_hash string followed by the challenge title.
                val challenge = state.challengeDetailList.challengeDetailInfo.challenge
                binding?.qpChallengeDetailsToolbarImg?.setImageURI(challenge.image)
                binding?.qpChallengeDetailsToolbarTitle?.text =
                    getString(R.string.qp_common_hash) + challenge.title
                // Kept for the timeline and creator intents, which pass it as hashtag_title.
                hashtagTitle = getString(R.string.qp_common_hash) + challenge.title
                binding?.qpChallengesDetailsTitle?.text =
                    getString(R.string.qp_common_hash) + challenge.title
                // Falls back to "0" when the video count is blank
                val videoCountText = if (challenge.videoCount.toString().isNotBlank()) {
                    challenge.videoCount.toString()
                } else {
                    "0"
                }
                binding?.qpChallengesDetailsViewsCount?.text =
                    "$videoCountText ${getString(R.string.qp_common_post)} | "
                // The description is hidden when blank. This handler only ever sets it to GONE and
                // never makes it visible again.
                binding?.qpChallengesDetailsDescription?.let { description ->
                    description.text = challenge.description
                    if (challenge.description.isBlank()) {
                        description.visibility = View.GONE
                    }
                }
                binding?.qpChallengesDetailsEndDate?.text =
                    getString(R.string.qp_challenges_challenge_date) + " " + challenge.endDate
                binding?.qpChallengesDetailsBannerImage?.setImageURI(challenge.backgroundImage)
                binding?.qpChallengesDetailsUserImgChallenge?.setImageURI(challenge.backgroundImage)
                coverImage = challenge.image

                // During a refresh the adapter is cleared before page 1 is added, so old rows are
                // not kept. Resetting the flag makes later pages append normally.
                if (isRefreshing) {
                    adapter?.removeAll()
                    isRefreshing = false
                }

                val blockedByUserIds = blockedUserStorage.value.blockedByUserIds
                val videos = state.challengeDetailList.challengeDetailInfo.videos
                    .filter { !blockedByUserIds.contains(it.userId) }

                // The vertical player shows the grid and passes the filtered page to
                // adapter.setDataList. The other mode hides the grid and, on each Success, adds a
                // new SubFeedFragment built from this page's videos and totalPages into the
                // sub-feed container through childFragmentManager.
                if (DataHolder.isVerticalPlayer) {
                    binding?.qpChallengesSubFeed?.visibility = View.GONE
                    binding?.qpChallengesDetailsVideoThumbRecyclerView?.visibility = View.VISIBLE
                    adapter?.setDataList(videos)
                } else {
                    binding?.qpChallengesSubFeed?.visibility = View.VISIBLE
                    binding?.qpChallengesDetailsVideoThumbRecyclerView?.visibility = View.GONE
                    val subFeedFragment = SubFeedFragment.newInstance(
                        ArrayList(videos),
                        "ChallengeDetail",
                        hashtagId ?: "",
                        totalPages
                    )
                    val transaction = childFragmentManager.beginTransaction()
                    binding?.qpChallengesSubFeed?.let {
                        transaction.replace(it.id, subFeedFragment)
                    }
                    transaction.commit()
                }

                // The no-data label depends only on the filtered videos of the page just received.
                // For example, a page whose 10 videos all come from blocked users shows the label.
                binding?.qpTvNoData?.visibility =
                    if (videos.isEmpty()) View.VISIBLE else View.GONE
                // Lets the scroll listener ask for the next page again and stops the swipe-refresh
                // spinner.
                isLoading = false
                binding?.qpChallengesSwipeRefresh?.isRefreshing = false
            }

            is ChallengeDetailViewState.Failure -> {
                // A failure shows the no-data label and hides both shimmers. UnknownHostException
                // and ConnectException pass without a log or toast. Any other error is logged and
                // shows the generic message.
                binding?.qpTvNoData?.visibility = View.VISIBLE
                binding?.shimmerChallenges?.visibility = View.GONE
                binding?.shimmerChallengesVertical?.visibility = View.GONE
                binding?.shimmerChallenges?.stopShimmer()
                if (isLoading) currentPage--
                isLoading = false
                isRefreshing = false
                binding?.qpChallengesSwipeRefresh?.isRefreshing = false
                val throwable = state.throwable
                if (throwable !is UnknownHostException && throwable !is ConnectException) {
                    Timber.e(throwable)
                    showLongToast(getString(R.string.qp_common_generic_error_message))
                }
            }
        }
    }

    /**
     * Sends nothing unless the config model's isAnalyticsEvents is true. Otherwise it passes the
     * event name and params to the view model.
     */
    private fun sendAnalyticsEvent(events: AnalyticsEvents) {
        if (configManager.value.configModel.isAnalyticsEvents) {
            viewModel.analyticEvent(AnalyticsEventsRequest(events.eventName, events.params))
        }
    }

    /**
     * A logged-out user gets the login/signup dialog. A logged-in user gets the phone verification
     * dialog when getInviteOnlyCreation is false. When it is true, the user gets the creator deep
     * link carrying hashtag_title, after a creation-clicked analytics event.
     */
    private fun openCreateChallenge() {
        if (userStorage.userDataInfo?.isUserLoggedIn == true) {
            if (!userStorage.inviteOnlyCreation) {
                activity?.dialogVerifyPhoneNumber(
                    configManager,
                    "ChallengeDetail"
                )
            } else {
                lifecycleScope.launch {
                    analyticsInteractor.sendChallengeJoinEvent(
                        firebaseAnalytics, userStorage.userDataInfo?.email.orEmpty(), userStorage.userDataInfo?.userName.orEmpty(), "ChallengeDetail", "NA", "Join", true, "NA"
                    ) { sendAnalyticsEvent(it); analyticsCallback?.challengeJoin(it) }
                }
                val intent =
                    Intent(Intent.ACTION_VIEW).setPackage(
                        context?.packageName
                    )
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                intent.data =
                    Uri.parse(
                        context?.getString(R.string.qp_presentation_scheme_creator)
                            ?.let {
                                it.getRedirectionUri(configManager.value.configModel.appContext)
                            })
                intent.putExtra("hashtag_title", hashtagTitle)
                context?.startActivity(intent)
            }
        } else {
            activity?.dialogInLoginSignupCase(configManager, "ChallengeDetail")
        }
    }

    private fun setClickListeners() {
        // The expanded header and the collapsed toolbar each have their own back control, and both
        // go to the activity's back handling.
        binding?.qpChallengesDetailsBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        binding?.qpChallengesDetailsToolbarBack?.setOnClickListener {
            activity?.onBackPressed()
        }

        binding?.qpChallengesDetailsShareChallenge?.setOnClickListener {
            shareChallenge()
        }
        binding?.qpChallengesDetailsToolbarMore?.setOnClickListener {
            // The more menu opens a bottom dialog that gets leaderboard and share as callbacks.
            val bottomDialog:ChallengesBottomDialog = ChallengesBottomDialog(
                { showLeaderboard() },
                { shareChallenge() }
            )
            bottomDialog.show(childFragmentManager, "ChallengesBottomDialog")
        }

        // The join button and the collapsed-toolbar join image both start the same creation flow.
        binding?.qpChallengesDetailsJoinBtn?.setOnClickListener { openCreateChallenge() }
        binding?.qpChallengesDetailsJoinImg?.setOnClickListener { openCreateChallenge() }

        binding?.qpChallengesDetailsLeaderboardBtn?.setOnClickListener {
            showLeaderboard()
        }
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed.
        // This requires setClickListeners to be called only while a view exists, as it is from
        // onViewCreated.
        DataHolder.isLikeUpdated.observe(viewLifecycleOwner) { pair ->
            updateLikes(pair)
        }
    }

    /**
     * Only for the vertical player. It swaps the standard back button for the vertical one, wires
     * it to back handling and sets the toolbar back icon fully opaque.
     */
    private fun applyVerticalBackStyle() {
        if (!DataHolder.isVerticalPlayer) {
            return
        }

        binding?.qpChallengesDetailsBack?.isGone = true
        binding?.qpChallengesDetailsBackVertical?.isVisible = true
        binding?.qpChallengesDetailsBackVertical?.alpha = 1f
        binding?.qpChallengesDetailsBackVertical?.setOnClickListener {
            activity?.onBackPressed()
        }
        binding?.qpChallengesDetailsToolbarBack?.setImageResource(R.drawable.presentation_back)
        binding?.qpChallengesDetailsToolbarBack?.alpha = 1f
    }

    private fun shareChallenge() {
        // Sharing goes ahead only when storage permission is granted. Otherwise the permissions
        // dialog is shown.
        requireContext().storagePermissionsGranted { granted ->
            if (granted) {
                onShare()
            } else {
                permissionsDialog()
            }
        }
    }

    /**
     * Logs the share tap, then does nothing more when no hashtag id was read from the intent.
     */
    private fun onShare() {
        lifecycleScope.launch {
            analyticsInteractor.sendChallengeShareEvent(
                firebaseAnalytics, userStorage.userDataInfo?.email.orEmpty(), userStorage.userDataInfo?.userName.orEmpty(), "ChallengeDetail", "NA", "Share", true, "NA", "NA", "NA"
            ) { sendAnalyticsEvent(it); analyticsCallback?.challengeShare(it) }
        }

        if (hashtagId != null) {
            // With default sharing on, a challenge URL built from the configured deep-link
            // authority goes to DataUtility.deeplinkHandler. The title and description are read
            // back from the header views.
            if (!configManager.value.configModel.isDefaultShareDisabled) {
                if (context != null) {
                    // Share content using provided functionality
                    val longUrl =
                        hashtagId?.generateUrl(
                            "challenge", configManager.value.configModel.deeplinkAuthority ?: ""
                        )
                    DataUtility.deeplinkHandler(
                        link = longUrl,
                        context = requireContext(),
                        title = binding?.qpChallengesDetailsTitle?.text.toString(),
                        description = binding?.qpChallengesDetailsDescription?.text.toString(),
                        thumbnailUrl = coverImage,
                        packageName = configManager.value.configModel.appContext?.packageName ?: "",
                        authority = configManager.value.configModel.deeplinkAuthority ?: ""
                    )
                }

            } else {
                // With default sharing off, a ShareData holding only the challenge suffix as
                // deepLink is given to the host's login callback. Nothing is shared when that
                // callback is null.
                val longUrl =
                    hashtagId?.generateSuffix("challenge")
                val shareObject = ShareData(
                    title = binding?.qpChallengesDetailsTitle?.text.toString(),
                    description = binding?.qpChallengesDetailsDescription?.text.toString(),
                    deeplink = longUrl ?: "",
                    thumbnail = coverImage,
                    userName = "",
                    fullName = "",
                    profileImage = ""
                )
                configManager.value.configModel.loginCallback?.onShareAction(shareObject)
            }
        }
    }

    private fun setScrollListener() {
        // Pages load on scroll through GridPageScrollListener, which queries isLoading and
        // isLastPage.
        layoutManager?.let { scrollListener ->
            binding?.qpChallengesDetailsVideoThumbRecyclerView?.addOnScrollListener(object :
                GridPageScrollListener(scrollListener) {
                override fun isLoading(): Boolean = isLoading
                override fun isLastPage(): Boolean = isLastPage
                override fun loadMoreItems() {
                    // Pages advance only while currentPage is below totalPages. For example, with
                    // totalPages 3, scrolling asks for pages 2 and then 3, then stops. isLoading
                    // is set before the increment so further scroll events wait for the Success.
                    if (currentPage < totalPages) {
                        isLoading = true
                        currentPage++
                        binding?.shimmerChallenges?.isVisible = true
                        if (DataHolder.isVerticalPlayer) {
                            binding?.shimmerChallenges?.isGone = true
                            binding?.shimmerChallengesVertical?.isVisible = true
                        } else {
                            binding?.shimmerChallenges?.isVisible = true
                            binding?.shimmerChallengesVertical?.isGone = true

                        }
                        getMoreItems()
                    }
                }
            })
        }

        // The swipe-refresh listener is registered only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding?.qpChallengesSwipeRefresh?.setOnRefreshListener {
                onSwipeRefresh()
            }
        }
    }

    private fun setAppBarListener() {
        // Every app-bar offset change re-runs the toolbar and join-control visibility rules.
        binding?.qpChallengeDetailAppBarLayout?.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                updateToolbarVisibility(verticalOffset)
            }
        )
    }

    private fun showLeaderboard() {
        // Two or fewer unblocked first-page videos show a toast instead of the leaderboard. For
        // example, 2 shows the toast and 3 opens the leaderboard deep link with hashtag_id.
        if (videoCount <= 2) {
            Toast.makeText(
                requireContext(),
                getString(R.string.qp_challenges_leaderboard_msg),
                Toast.LENGTH_LONG
            ).show()
        } else if (videoCount > 2) {
            val intent =
                Intent(Intent.ACTION_VIEW).setPackage(
                    this.context?.packageName
                )
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            intent.data =
                Uri.parse(
                    context?.getString(R.string.qp_presentation_scheme_leaderboard)?.let {
                        it.getRedirectionUri(configManager.value.configModel.appContext)
                    }
                )

            intent.putExtra("hashtag_id", hashtagId)
            context?.startActivity(intent)

        }
    }

    private fun initAds(data: ConfigResultData) {
        // The ad view starts hidden. The Mobile Ads SDK is started only when the challenge banner
        // ad unit id is not blank, and the banner loads from the SDK's initialization callback.
        binding?.challengeAdView?.isGone = true
        if (data.adsData.admob.bannerAds.challenge.adId
                .isNotBlank()
        ) {
            MobileAds.initialize(requireActivity()) { initializationStatus ->
                loadBannerAd(
                    data,
                    initializationStatus
                )
            }
        }
    }

    /**
     * Method to load banner ads
     *
     * @param data           Config response data holding the banner ad unit id
     * @param initialization Ad SDK initialization status
     */
    private fun loadBannerAd(data: ConfigResultData, initialization: InitializationStatus) {
        val adView: AdView = binding?.challengeAdView ?: return
        if (adView.adSize == null) adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = data.adsData.admob.bannerAds.challenge.adId

        val adRequest: AdRequest = AdRequest.Builder().build()
        // The banner in the layout becomes visible only once an ad loads, and is hidden again if
        // loading fails.
        binding?.challengeAdView?.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                binding?.challengeAdView?.isGone = true
            }

            override fun onAdLoaded() {
                binding?.challengeAdView?.isVisible = true
            }
        }
        binding?.challengeAdView?.loadAd(adRequest)
    }

    private fun onSwipeRefresh() {
        // Without a network the spinner is simply stopped and the paging state is left alone.
        if (context?.isNetworkAvailable() == true) {
            totalPages = 0
            // Resets paging to page 1 with isRefreshing set, so the next Loading skips the shimmer
            // and the next Success replaces the list.
            if (binding?.qpChallengesSwipeRefresh?.isEnabled == true) {
                isLoading = false
                isRefreshing = true
                currentPage = 1
                getMoreItems()
            }
        } else {
            binding?.qpChallengesSwipeRefresh?.isRefreshing = false
        }
    }

    private fun updateToolbarVisibility(verticalOffset: Int) {
        binding?.apply {
            // AppBarLayout reports 0 when fully expanded, and the offset falls to minus the scroll
            // range when fully collapsed. For example, with a toolbar of 56 and an app bar of 300,
            // the range is -244, and the toolbar shows only at exactly -244.
            val collapseRange: Int =
                qpChallengeDetailMainToolbar.height - qpChallengeDetailAppBarLayout.height
            qpChallengeDetailMainToolbar.visibility =
                if (verticalOffset == collapseRange) View.VISIBLE else View.GONE
            // With FULL_UGC, the join image shows only when fully collapsed and the join button
            // only when not fully collapsed. Other UGC types hide both.
            when (isEnableDisableVerticalCreator(
                configStorage.configResponse, configManager.value.configModel,
                userStorage
            )) {
                UGCType.FULL_UGC -> {
                    qpChallengesDetailsJoinImg.visibility =
                        if (verticalOffset == collapseRange) View.VISIBLE else View.GONE

                }

                else -> {
                    qpChallengesDetailsJoinImg.isGone = true
                }
            }
            when (isEnableDisableVerticalCreator(
                configStorage.configResponse, configManager.value.configModel,
                userStorage
            )) {
                UGCType.FULL_UGC -> {
                    qpChallengesDetailsJoinBtn.visibility =
                        if (verticalOffset == collapseRange) View.GONE else View.VISIBLE

                }

                else -> {
                    qpChallengesDetailsJoinBtn.isGone = true
                    qpChallengesDetailsJoinImg.isGone = true
                }
            }
        }
    }

    internal fun getMoreItems() {
        // Does nothing when no hashtag id is set. Otherwise it requests the page at currentPage
        // and sends its states to onChallengeViewState.
        if (!hashtagId.isNullOrBlank()) lifecycleScope.launch {
            executeChallengeDetailList(hashtagId ?: "", pageSize, currentPage)
                .collect { state -> onChallengeViewState(state) }
        }
    }

    /**
     * Passes the pair from the shared LiveData on to the adapter.
     */
    private fun updateLikes(pair: Pair<Int, Int>) {
        adapter?.updateLikes(pair)
    }
}
