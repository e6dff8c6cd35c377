/*
 * Shows one hashtag's header and its videos, taking the hashtag title from the hosting activity's
 * intent and loading the header and video pages through the view model's flows. In vertical-player
 * mode the videos appear in a paged grid: a scroll listener raises currentPage, getMoreItems
 * requests that page, and onHashtagVideosViewState appends the results or, after a swipe refresh,
 * replaces them, leaving out videos from blocked users. Otherwise a child SubFeedFragment is shown
 * in place of the grid. Clicks on videos, hashtags, join and share are turned into implicit
 * intents, callbacks or dialogs, and analytics events are sent only when the config allows them. A
 * banner ad is loaded when the config holds an ad unit id for this screen.
 */
package com.qp.hashtag.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.app.usecase.config.ConfigManager
import com.facebook.drawee.backends.pipeline.Fresco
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
import com.qp.config.analytics.QPAnalyticsCallback
import com.qp.data.persistence.analytics.AnalyticsEvents
import com.qp.data.persistence.blocked_user.BlockedUserStorage
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.domain.entities.config.ShareData
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.config.ConfigResultData
import com.qp.domain.entities.hashtagDetail.HashtagDetailsData
import com.qp.domain.entities.hashtagDetail.HashtagParams
import com.qp.hashtag.adapter.HashtagDetailAdapter
import com.qp.hashtag.analytics.HashtagAnalyticsInteractor
import com.qp.hashtag.interfaces.HashtagClickListener
import com.qp.hashtag.viewModel.HashtagDetailViewModel
import com.qp.hashtag.viewState.HashtagDetailViewState
import com.qp.hashtag.viewState.HashtagVideoViewState
import com.qp.presentation.hashtag.R
import com.qp.presentation.hashtag.databinding.HashtagFragmentBinding
import com.qp.presentation.listeners.PageScrollListener
import com.qp.presentation.networkImage.FrescoInitializer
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
import com.qp.presentation.utils.ui.DynamicHeightItemDecoration
import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class HashtagDetailFragment : Fragment(), HashtagClickListener {

    /**
     * View binding created in onCreateView; it is null before then and after onDestroy, so every
     * access goes through a safe call.
     */
    private var binding: HashtagFragmentBinding? = null
    private var layoutManager: GridLayoutManager? = null
    private var hashtagTitle: String? = null
    private var adapter: HashtagDetailAdapter? = null
    /**
     * Number of video pages on the server, set from the first page's total; loadMoreItems never
     * asks for a page beyond it.
     */
    private var totalPages = 0
    /**
     * True while a further page is being fetched; the scroll listener reads it so it does not
     * request the same page twice, and a successful video or detail result clears it.
     */
    private var isLoading = false
    /**
     * Set by a swipe refresh so the next video result replaces the adapter's list instead of
     * appending to it; a scroll-triggered load clears it again.
     */
    private var isRefreshRequested = false

    private var analyticsCallback: QPAnalyticsCallback? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private val viewModel: HashtagDetailViewModel by viewModel()
    private val userStorage: UserStorage by inject()

    /**
     * Page size used both as the request limit and to turn the first page's total into totalPages.
     */
    private val pageSize = 10
    /**
     * One-based page number of the last video page requested; it also goes to the player as the
     * "offset" extra.
     */
    private var currentPage = 1
    private val analyticsInteractor: HashtagAnalyticsInteractor by inject()
    /**
     * Resolved lazily under the "config_module" qualifier; nearly every handler reads its
     * configModel for flags, callbacks and the app context.
     */
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))
    private val configStorage: ConfigStorage by inject()
    /**
     * Read lazily each time a page arrives, so the blocked-user ids are current for every filtered
     * page.
     */
    private val blockedUserStorage: Lazy<BlockedUserStorage> =
        KoinJavaComponent.inject(BlockedUserStorage::class.java)

    /**
     * Fresco is initialized here, once per process, before inflated views call setImageURI on the
     * header images.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.application?.let {
            if (!Fresco.hasBeenInitialized()) {
                FrescoInitializer.initialize(WeakReference(it), false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The analytics callback is kept only when the config supplies one; otherwise it stays
        // null and is passed on as null.
        configManager.value.configModel.qpAnalyticsCallback?.let {
            analyticsCallback = it
        }
        // The permission result launcher is registered during creation, so it is in place before a
        // share click calls requestStoragePermission.
        registerPermissionResultLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HashtagFragmentBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        firebaseAnalytics = null
        analyticsCallback = null
        layoutManager = null
        hashtagTitle = null
        adapter = null
    }

    /**
     * Requests only the header data for the hashtag, with limit 1 and page 1; the videos come from
     * executeHashtagVideos.
     */
    private fun executeHashtagDetail(hashtag: String) =
        viewModel.getHashtagDetail(HashtagParams(hashtag, 1, 1))

    private fun executeHashtagVideos(hashtag: String, limit: Int, page: Int) =
        viewModel.getHashtagVideos(HashtagParams(hashtag, limit, page))

    /**
     * Events are dropped unless the config turns analytics events on; all analytics in this
     * fragment go through here.
     */
    private fun sendAnalyticsEvent(events: AnalyticsEvents) {
        if (configManager.value.configModel.isAnalyticsEvents) {
            viewModel.analyticEvent(AnalyticsEventsRequest(events.eventName, events.params))
        }
    }

    private fun onHashtagDetailViewState(state: HashtagDetailViewState) {
        when (state) {
            is HashtagDetailViewState.Loading -> {
                // A full-screen shimmer is shown only for the first page; for later pages both
                // shimmers are hidden and stopped.
                if (currentPage == 1) {
                    // The vertical shimmer matches the three-column grid and the other matches the
                    // sub-feed layout, so exactly one is visible.
                    if (DataHolder.isVerticalPlayer) {
                        binding?.shimmerHashtagVertical?.visibility = View.VISIBLE
                        binding?.shimmerHashtag?.visibility = View.GONE
                        binding?.shimmerHashtagVertical?.startShimmer()
                    } else {
                        binding?.shimmerHashtag?.visibility = View.VISIBLE
                        binding?.shimmerHashtagVertical?.visibility = View.GONE
                        binding?.shimmerHashtag?.startShimmer()
                    }
                } else {
                    binding?.shimmerHashtag?.visibility = View.INVISIBLE
                    binding?.shimmerHashtagVertical?.visibility = View.INVISIBLE
                    binding?.shimmerHashtagVertical?.stopShimmer()
                    binding?.shimmerHashtag?.stopShimmer()
                }
            }
            is HashtagDetailViewState.Success -> {
                binding?.shimmerHashtag?.visibility = View.INVISIBLE
                binding?.shimmerHashtagVertical?.visibility = View.INVISIBLE
                binding?.shimmerHashtagVertical?.stopShimmer()
                binding?.shimmerHashtag?.stopShimmer()
                binding?.qpHashtagDetailsVideoThumbRecyclerView?.visibility = View.VISIBLE
                val hashtags: HashtagDetailsData = state.hashtagInfo.data.hashtags
                binding?.qpHashtagDetailsBannerImage?.setImageURI(hashtags.backgroundImage)
                binding?.qpHashtagDetailsToolbarImg?.setImageURI(hashtags.image)
                binding?.qpHashtagDetailsUserImgChallenge?.setImageURI(hashtags.image)
                // Any count that is not above zero, including a negative value, is shown as "0".
                if (hashtags.videoCount.toString().isNotBlank() && hashtags.videoCount > 0) {
                    binding?.qpHashtagDetailsViewsCount?.text = hashtags.videoCount.toString()
                } else {
                    binding?.qpHashtagDetailsViewsCount?.text = "0"
                }
                binding?.qpHashtagDetailsDescription?.let { description ->
                    description.text = hashtags.description
                    // A blank description hides its text view so no empty "about" block is left.
                    if (hashtags.description.isBlank()) {
                        description.visibility = View.GONE
                    }
                }
                isLoading = false
            }
            is HashtagDetailViewState.Failure -> {
                binding?.shimmerHashtag?.visibility = View.GONE
                binding?.shimmerHashtagVertical?.visibility = View.GONE
                binding?.shimmerHashtagVertical?.stopShimmer()
                binding?.shimmerHashtag?.stopShimmer()
                val throwable = state.throwable
                // Offline errors are not reported to the user
                if (throwable !is UnknownHostException && throwable !is ConnectException) {
                    Timber.e(throwable)
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.qp_common_generic_error_message),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            else -> Unit
        }
    }

    private fun onHashtagVideosViewState(state: HashtagVideoViewState) {
        when (state) {
            is HashtagVideoViewState.Success -> {
                // The total is read only from the first page; for example, a total of 25 with page
                // size 10 gives the page count that caps loadMoreItems.
                if (currentPage == 1) {
                    totalPages = state.videoInfo.total.getTotalPages(pageSize)
                }
                binding?.shimmerHashtag?.visibility = View.INVISIBLE
                binding?.shimmerHashtagVertical?.visibility = View.INVISIBLE
                binding?.shimmerHashtagVertical?.stopShimmer()
                binding?.shimmerHashtag?.stopShimmer()
                // A null list leaves the adapter unchanged, but the no-data label below still
                // appears.
                state.videoInfo.listVideo?.let { listVideo ->
                    if (isRefreshRequested) {
                        // After a swipe refresh the list is replaced; in both branches videos
                        // whose userId is in the blocked list are filtered out first.
                        adapter?.resetDataList(
                            blockedUserStorage.value.blockedByUserIds.let { blockedIds ->
                                listVideo.filter { !blockedIds.contains(it.userId) }
                            }
                        )
                    } else {
                        adapter?.setDataList(
                            blockedUserStorage.value.blockedByUserIds.let { blockedIds ->
                                listVideo.filter { !blockedIds.contains(it.userId) }
                            }
                        )
                    }
                }
                isLoading = false
                binding?.qpHashtagSwipeRefresh?.isRefreshing = false
                // The no-data label depends only on this response, so an empty later page also
                // shows it.
                binding?.qpTvNoData?.visibility =
                    if (state.videoInfo.listVideo.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            is HashtagVideoViewState.Failure -> {
                // On failure the no-data label is shown, loading ends and a page advanced by
                // scrolling is stepped back so it can be requested again; the list is left as it was.
                binding?.qpTvNoData?.visibility = View.VISIBLE
                isLoading = false
                binding?.qpHashtagSwipeRefresh?.isRefreshing = false
                if (currentPage > 1) currentPage--
            }
            else -> Unit
        }
    }

    /**
     * Opens another hashtag screen through an implicit intent limited to this app's package; a
     * challenge is passed by id and a plain hashtag by its title.
     */
    override fun onHashTagClick(hashtag: String, isChallenge: Boolean, hashtagTitle: String) {
        val intent = Intent(Intent.ACTION_VIEW).setPackage(context?.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val hashUri = context?.getString(
            if (isChallenge) R.string.qp_presentation_scheme_hashtag_challenge
            else R.string.qp_presentation_scheme_hashtag
        )?.getRedirectionUri(configManager.value?.configModel?.appContext)
        intent.data = Uri.parse(hashUri)
        if (isChallenge) {
            intent.putExtra("hashtag_id", hashtag)
        } else {
            intent.putExtra("hashtag_title", hashtagTitle)
        }
        context?.startActivity(intent)
    }

    /**
     * The join controls are re-checked on every resume, since the UGC type depends on the stored
     * config and the user's state, which may change while the fragment is paused.
     */
    override fun onResume() {
        super.onResume()
        if (isEnableDisableVerticalCreator(
                configStorage.configResponse, configManager.value.configModel,
                userStorage
            ) == UGCType.FULL_UGC
        ) {
            binding?.qpHashtagDetailsJoinBtn?.visibility = View.VISIBLE
            binding?.qpHashtagDetailsJoinImg?.visibility = View.VISIBLE
        } else {
            binding?.qpHashtagDetailsJoinBtn?.visibility = View.GONE
            binding?.qpHashtagDetailsJoinImg?.visibility = View.GONE
        }
    }

    override fun onVideoItemClick(position: Int, videoInfo: VideoInfo) {
        // The pair (position, -1) goes through the shared live data that the observer in
        // initClickListeners forwards to adapter.updateLikes.
        DataHolder.isLikeUpdated.value = Pair(position, -1)
        // The click analytics event is sent in the background; the navigation below does not wait
        // for it.
        lifecycleScope.launch {
            analyticsInteractor.sendThumbnailClickEvent(
                firebaseAnalytics, userStorage.userDataInfo?.email, userStorage.userDataInfo?.userName,
                "HashtagDetail",
                "NA",
                position.toString(),
                position.toString(),
                "video",
                "video",
                "NA"
            ) { sendAnalyticsEvent(it); analyticsCallback?.thumbnailClick(it) }
        }
        val intent = Intent(Intent.ACTION_VIEW).setPackage(context?.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The vertical-player scheme and the normal timeline scheme point to different player
        // screens.
        val getSchemeType =
            if (DataHolder.isVerticalPlayer) R.string.qp_presentation_scheme_timeline_vertical
            else R.string.qp_presentation_scheme_timeline
        val getUri = context?.getString(getSchemeType)
            ?.getRedirectionUri(configManager.value?.configModel?.appContext)
        intent.data = Uri.parse(getUri)
        intent.putExtra("hashtag_title", hashtagTitle)
        intent.putExtra("VIDEO_POSITION", position)
        // The player gets a copy of every loaded video through DataHolder, along with the current
        // page and total page count, so it can go on paging from where the grid stopped.
        DataHolder.detailData = ArrayList(adapter?.getAllVideo() ?: ArrayList())
        intent.putExtra("offset", currentPage)
        intent.putExtra("total_page", totalPages)
        intent.putExtra("CONTENT_ID", videoInfo.videoId)
        intent.putExtra("CONTENT_TITLE", videoInfo.title)
        intent.putExtra("CONTENT_OWNER_NAME", videoInfo.videoOwnerName)
        context?.startActivity(intent)
    }

    /**
     * Sets up the screen in order: full-screen layout and gradients, then the data requests driven
     * by the activity's hashtag_title extra, then listeners, the grid, analytics and ads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.enableFullScreen(view, binding?.toolbarLayout)
        firebaseAnalytics = configManager.value.configModel.firebaseAnalytics
        binding?.qpHashtagDetailMainCollapsing?.background =
            requireContext().createBackgroundGradientDrawable()
        binding?.qpHashtagDetailMainToolbar?.background =
            requireContext().createBackgroundGradientDrawable()

        // Without a hashtag_title extra nothing is requested, and the screen keeps its empty
        // layout.
        if (!activity?.intent?.getStringExtra("hashtag_title").isNullOrEmpty()) {
            activity?.intent?.extras?.let { bundle ->
                hashtagTitle = bundle.getString("hashtag_title") ?: ""
                // Long titles are cut for the header, for example a 30-character title becomes its
                // first 25 characters plus "..."; the toolbar title always shows the full text.
                if (hashtagTitle?.length!! > 25) {
                    val hashTag = (hashtagTitle ?: "").substring(0, 25) + "..."
                    binding?.qpHashtagDetailsTitle?.text =
                        getString(R.string.qp_common_hash) + hashTag
                } else {
                    binding?.qpHashtagDetailsTitle?.text =
                        getString(R.string.qp_common_hash) + hashtagTitle
                }
                binding?.qpHashtagDetailsToolbarTitle?.text =
                    getString(R.string.qp_common_hash) + hashtagTitle
                val detailHashtag = hashtagTitle ?: ""
                // The detail flow is collected in the fragment's lifecycle scope, so collection
                // stops when the fragment is destroyed.
                lifecycleScope.launch {
                    executeHashtagDetail(detailHashtag).collect { onHashtagDetailViewState(it) }
                }
                if (DataHolder.isVerticalPlayer) {
                    binding?.qpHashtagSubFeed?.visibility = View.GONE
                    binding?.qpHashtagDetailsVideoThumbRecyclerView?.visibility = View.VISIBLE
                    // Title, limit and page are copied before launching so the request uses the
                    // values current at this moment.
                    val videosHashtag = hashtagTitle ?: ""
                    val limit = pageSize
                    val page = currentPage
                    lifecycleScope.launch {
                        executeHashtagVideos(videosHashtag, limit, page).collect {
                            onHashtagVideosViewState(it)
                        }
                    }
                } else {
                    // In the non-vertical mode no video page is requested here; the child sub-feed
                    // shows the videos instead.
                    showSubFeed()
                }
            }
        }
        initAppBarListener()
        initClickListeners()
        initVideoThumbList()
        lifecycleScope.launch {
            // Each event the interactor emits for this screen is passed through the
            // analytics-enabled check.
            analyticsInteractor.sendScreenViewEvent(firebaseAnalytics, "NA", "NA", userStorage.userDataInfo?.email, userStorage.userDataInfo?.userName, "HashtagDetail") {
                sendAnalyticsEvent(it); analyticsCallback?.screenView(it)
            }
        }
        configStorage.configResponse?.let { initAds(it) }
    }

    private fun initAds(configResultData: ConfigResultData) {
        // The banner stays hidden until an ad actually loads; with a blank ad id the ads SDK is
        // not initialized at all.
        binding?.hashtagAdView?.visibility = View.GONE
        if (configResultData.adsData.admob.bannerAds.hashtag.adId.isNotBlank()) {
            MobileAds.initialize(requireActivity()) { initializationStatus ->
                loadAdBanner(configResultData, initializationStatus)
            }
        }
    }

    /**
     * Builds an ad request and loads it into the layout's ad view; the listener shows the view on
     * success and hides it on failure.
     */
    private fun loadAdBanner(configResultData: ConfigResultData, initializationStatus: InitializationStatus) {
        val adView: AdView = binding?.hashtagAdView ?: return
        if (adView.adSize == null) adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = configResultData.adsData.admob.bannerAds.hashtag.adId

        val adRequest = AdRequest.Builder().build()
        binding?.hashtagAdView?.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Code to be executed when an ad request fails.
                binding?.hashtagAdView?.visibility = View.GONE
            }

            override fun onAdLoaded() {
                binding?.hashtagAdView?.visibility = View.VISIBLE
            }


        }
        binding?.hashtagAdView?.loadAd(adRequest)
    }

    /**
     * A logged-out user gets the login/signup dialog; a logged-in user gets the phone verification
     * dialog unless inviteOnlyCreation is set, in which case a join event is sent and the creator
     * screen opens.
     */
    fun onJoinClick() {
        if (userStorage.userDataInfo?.isUserLoggedIn == true) {
            if (!userStorage.inviteOnlyCreation) {
                activity?.dialogVerifyPhoneNumber(configManager, "HashtagDetail")
            } else {
                if (!hashtagTitle.isNullOrEmpty()) {
                    hashtagTitle?.let {
                        lifecycleScope.launch {
                            analyticsInteractor.sendUseHashtagEvent(
                                firebaseAnalytics, userStorage.userDataInfo?.email, userStorage.userDataInfo?.userName, "HashtagDetail", "NA", "Use Hashtag", true, "NA", it, "NA", "NA"
                            ) { event -> sendAnalyticsEvent(event); analyticsCallback?.useHashtag(event) }
                        }
                    }
                    val intent = Intent(
                        Intent.ACTION_VIEW
                    ).setPackage(
                        context?.packageName
                    ).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    val getUri = getString(R.string.qp_presentation_scheme_creator).getRedirectionUri(
                        configManager.value.configModel.appContext
                    )
                    intent.data = Uri.parse(getUri)
                    // The creator screen receives the title with a leading "#", unlike the other
                    // intents, which pass the bare title.
                    intent.putExtra("hashtag_title", "#${hashtagTitle}")
                    startActivity(intent)
                }
            }
        } else {
            activity?.dialogInLoginSignupCase(configManager, "HashtagDetail")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun getMoreItems() {
        // No request is made while the hashtag title is missing or empty.
        if (!hashtagTitle.isNullOrEmpty()) {
            val videosHashtag = hashtagTitle ?: ""
            val limit = pageSize
            val page = currentPage
            lifecycleScope.launch {
                executeHashtagVideos(videosHashtag, limit, page).collect {
                    onHashtagVideosViewState(it)
                }
            }
        }
    }

    private fun initAppBarListener() {
        binding?.qpHashtagDetailAppBarLayout?.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBar, offset ->
                onAppBarOffsetChanged(appBar, offset)
            }
        )
    }

    /**
     * AppBarLayout gives a vertical offset of zero or below; the bar counts as collapsed when the
     * offset equals toolbar height minus app bar height, for example 56 − 300 = −244.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (binding != null) {
            val scrollRange = binding!!.qpHashtagDetailMainToolbar.height
            val totalScrollRange = scrollRange - binding!!.qpHashtagDetailAppBarLayout.height
            val isCollapsed = verticalOffset == totalScrollRange
            // The pinned toolbar shows only when fully collapsed; in any partly expanded state it
            // is hidden.
            binding!!.qpHashtagDetailMainToolbar.visibility =
                if (isCollapsed)
                    View.VISIBLE
                else
                    View.GONE

            // With full UGC, the small join image shows only while collapsed and the large join
            // button only while expanded, so exactly one is visible; otherwise neither is.
            binding!!.qpHashtagDetailsJoinImg.visibility = if (
                isEnableDisableVerticalCreator(
                    configStorage.configResponse, configManager.value.configModel,
                    userStorage
                ) == UGCType.FULL_UGC && isCollapsed
            ) View.VISIBLE else View.GONE

            binding!!.qpHashtagDetailsJoinBtn.visibility = if (
                isEnableDisableVerticalCreator(
                    configStorage.configResponse, configManager.value.configModel,
                    userStorage
                ) == UGCType.FULL_UGC && !isCollapsed
            ) View.VISIBLE else View.GONE
        }
    }

    /**
     * Builds the grid used in vertical-player mode and wires paging and swipe refresh; the adapter
     * reports clicks back to this fragment.
     */
    private fun initVideoThumbList() {
        adapter = HashtagDetailAdapter().apply {
            setListener(this@HashtagDetailFragment)
        }
        // Three columns in vertical-player mode and two otherwise; the item decoration gets the
        // same span count so its spacing matches the columns.
        val spanCount = if (DataHolder.isVerticalPlayer) 3 else 2
        layoutManager = GridLayoutManager(context, spanCount)
        binding?.qpHashtagDetailsVideoThumbRecyclerView?.layoutManager = layoutManager
        binding?.qpHashtagDetailsVideoThumbRecyclerView?.addItemDecoration(
            DynamicHeightItemDecoration(
                spanCount,
                resources.getDimensionPixelSize(
                    R.dimen.qp_presentation_dp6
                )
            )
        )
        binding?.qpHashtagDetailsVideoThumbRecyclerView?.adapter = adapter
        binding?.qpHashtagDetailsVideoThumbRecyclerView?.addOnScrollListener(object :
            PageScrollListener(layoutManager as GridLayoutManager) {
            // Returning false leaves the page limit to the currentPage < totalPages check in
            // loadMoreItems.
            override fun isLastPage(): Boolean {
                return false
            }

            override fun isLoading(): Boolean {
                return this@HashtagDetailFragment.isLoading
            }

            override fun onItemIsFirstVisibleItem(index: Int) {
            }

            // Marks loading, moves to the next page and shows the matching shimmer before
            // requesting; with totalPages 3, pages 2 and 3 are fetched and then scrolling stops
            // asking.
            override fun loadMoreItems() {
                if (currentPage < totalPages) {
                    this@HashtagDetailFragment.isLoading = true
                    currentPage++
                    if (DataHolder.isVerticalPlayer) {
                        binding?.shimmerHashtag?.visibility = View.GONE
                        binding?.shimmerHashtagVertical?.visibility = View.VISIBLE
                    } else {
                        binding?.shimmerHashtag?.visibility = View.VISIBLE
                        binding?.shimmerHashtagVertical?.visibility = View.GONE
                    }

                    // A scroll-triggered load always appends, even if a refresh had set the flag
                    // before.
                    isRefreshRequested = false
                    getMoreItems()
                }
            }
        })
        // The swipe-refresh listener is attached only on API 23 and above; below that, pulling
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding?.qpHashtagSwipeRefresh?.setOnRefreshListener {
                onSwipeRefresh()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onSwipeRefresh() {
        if (context?.isNetworkAvailable() == true) {
            // totalPages is cleared so the first page's response sets it again.
            totalPages = 0
            if (binding?.qpHashtagSwipeRefresh?.isEnabled == true) {
                isLoading = false
                isRefreshRequested = true
                currentPage = 1
                if (DataHolder.isVerticalPlayer) {
                    binding?.qpHashtagSubFeed?.visibility = View.GONE
                    binding?.qpHashtagDetailsVideoThumbRecyclerView?.visibility = View.VISIBLE
                    getMoreItems()
                } else {
                    // In sub-feed mode the spinner is stopped at once because no grid result will
                    // clear it.
                    binding?.qpHashtagSwipeRefresh?.isRefreshing = false
                    showSubFeed()
                }
            }
        } else {
            binding?.qpHashtagSwipeRefresh?.isRefreshing = false
        }
    }

    /**
     * Replaces whatever is in the sub-feed container with a new SubFeedFragment for this hashtag,
     * hides the grid and stops both shimmers.
     */
    private fun showSubFeed() {
        binding?.qpHashtagSubFeed?.visibility = View.VISIBLE
        binding?.qpHashtagDetailsVideoThumbRecyclerView?.visibility = View.GONE
        val fragment = SubFeedFragment.newInstance("HashtagDetail", hashtagTitle ?: "")
        val fragmentTransactionManager = childFragmentManager.beginTransaction()
        // The replace runs only while the binding exists; the transaction is committed either way.
        binding?.qpHashtagSubFeed?.let {
            fragmentTransactionManager.replace(it.id, fragment)
        }
        fragmentTransactionManager.commit()
        binding?.shimmerHashtag?.visibility = View.GONE
        binding?.shimmerHashtagVertical?.visibility = View.GONE
        binding?.shimmerHashtagVertical?.stopShimmer()
        binding?.shimmerHashtag?.stopShimmer()
    }

    /**
     * Sharing needs storage permission; when it is denied the permissions dialog is shown instead.
     */
    private fun requestStoragePermission() {
        requireContext().storagePermissionsGranted { isGranted ->
            if (isGranted) {
                // The share event is sent only when a title is known, and the same condition
                // guards the share action below.
                hashtagTitle?.let {
                    lifecycleScope.launch {
                        analyticsInteractor.sendHashtagShareEvent(
                            firebaseAnalytics, userStorage.userDataInfo?.email, userStorage.userDataInfo?.userName, "HashtagDetail", "NA", "Share", true, "NA", "NA", "NA", it, "NA", "NA"
                        ) { event -> sendAnalyticsEvent(event); analyticsCallback?.shareEvent(event) }
                    }
                }
                if (hashtagTitle != null) {
                    // When the config turns off default sharing, the host receives the title,
                    // description and a hashtag suffix through loginCallback; otherwise a share
                    // deep link is built from the config's deeplink authority.
                    if (configManager.value.configModel.isDefaultShareDisabled) {
                        configManager.value.configModel.loginCallback?.onShareAction(
                            ShareData(
                                binding?.qpHashtagDetailsTitle?.text.toString(),
                                binding?.qpHashtagDetailsDescription?.text.toString(),
                                hashtagTitle?.generateSuffix("hashtag") ?: "",
                                "", "", "", ""
                            )
                        )
                    } else {
                        context?.let {
                            DataUtility.deeplinkHandler(
                                hashtagTitle?.generateUrl(
                                    "hashtag",
                                    configManager.value.configModel.deeplinkAuthority ?: ""
                                ),
                                it,
                                binding?.qpHashtagDetailsTitle?.text.toString(),
                                binding?.qpHashtagDetailsDescription?.text.toString(),
                                "",
                                configManager.value.configModel.appContext?.packageName ?: "",
                                configManager.value.configModel.deeplinkAuthority ?: ""
                            )
                        }
                    }
                }
            } else {
                permissionsDialog()
            }
        }
    }

    /**
     * Back buttons in both the header and the toolbar go to the activity's back handling, and both
     * share buttons start the same permission-gated share.
     */
    private fun initClickListeners() {
        binding?.qpHashtagDetailsToolbarBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        binding?.qpHashtagDetailsBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        binding?.qpHashtagDetailsShareHashtag?.setOnClickListener {
            requestStoragePermission()
        }
        binding?.qpHashtagDetailsToolbarShare?.setOnClickListener {
            requestStoragePermission()
        }

        binding?.qpHashtagDetailsDescriptionTitle?.text = getString(R.string.qp_hashtag_about)
        // The videos heading is shown only in vertical-player mode, where the grid is used.
        binding?.qpHashtagDetailsVideoTitle?.visibility =
            if (DataHolder.isVerticalPlayer)
                View.VISIBLE
            else
                View.GONE

        binding?.qpHashtagDetailsJoinBtn?.setOnClickListener { onJoinClick() }
        binding?.qpHashtagDetailsJoinImg?.setOnClickListener { onJoinClick() }
        // Like changes posted to DataHolder, including the (position, -1) pair from a video click,
        // update the adapter while the view's lifecycle is active.
        DataHolder.isLikeUpdated.observe(viewLifecycleOwner) {
            adapter?.updateLikes(it)
        }
    }
}
