/*
 * Helper classes nested in the feed fragment. Three FlowCollector classes pass emitted view states
 * to the matching fragment handlers. A pager callback drives paging, swipe analytics, playback and
 * interstitial ads from page changes. It reads and writes the fragment's paging counters, tab
 * flags and player. The remaining classes are function objects that resolve the analytics
 * interactor, user storage and FeedViewModel through Koin when invoked.
 */
package com.qp.feed.vertical

import android.content.ComponentCallbacks
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.exoplayer2.ExoPlayer
import com.google.gson.Gson
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.APIName
import com.qp.data.persistence.analytics.AnalyticsEvents
import com.qp.data.persistence.user.ConfigStorage
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.domain.entities.feed.FeedParams
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.VideoInfo
import com.qp.feed.R
import com.qp.feed.databinding.FeedHandScrollCoachMarkBinding
import com.qp.feed.databinding.FeedVerticalFeedFragmentBinding
import com.qp.feed.vertical.adapter.ForYouPagerAdapter
import com.qp.presentation.listeners.HomeCallbackListener
import com.qp.presentation.player.callback.VerticalFeedCallback
import com.qp.presentation.player.exceptions.PlayerException
import timber.log.Timber
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.qp.data.persistence.user.UserStorage
import com.qp.feed.viewmodel.FeedViewModel
import com.qp.feed.viewstate.FeedDataViewState
import com.qp.feed.viewstate.FeedVideoViewState
import com.qp.presentation.analytics.FeedAnalyticsInteractor
import com.qp.presentation.viewstate.VideoDetailViewState
import org.koin.android.ext.android.getDefaultScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.qp.domain.entities.feed.like.VideosLikeRequest
import com.qp.presentation.player.viewstate.LikeViewState
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VerticalFeedFragment : BaseVerticalFeedFragment(), VerticalFeedCallback, PlayerScreenCallback {
    var binding: FeedVerticalFeedFragmentBinding? = null
    val viewModel: FeedViewModel by lazy(
        FeedViewModelProvider(this, null, null, ViewModelOwnerProvider(this), null)
    )
    private val analyticsInteractor: FeedAnalyticsInteractor by lazy(AnalyticsInteractorProvider(this, null, null))
    private val userStorage: UserStorage by lazy(UserStorageProvider(this, null, null))
    @get:JvmName("feedConfigStorage")
    val configStorage: ConfigStorage
        get() = getConfigStorage()
    var homeCallback: HomeCallbackListener? = null
    var feedCallback: VerticalFeedCallback? = null
    var exoPlayer: ExoPlayer? = null
    internal var forYouAdapter: ForYouPagerAdapter? = null
    var isForYouTab = true
    var isPaused = false
    var movingToNext = false
    var canLoadNext = false
    var currentPage = 0
    var totalPages = 0
    var loadedItemCount = 0
    var currentViewPage = 0
    var viewPosition = -1
    private var pageChangeListener: PageChangeListener? = null
    private var loadJob: Job? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        homeCallback = activity as? HomeCallbackListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FeedVerticalFeedFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        feedCallback = this
        forYouAdapter = ForYouPagerAdapter(this, this, this)
        binding?.qpFeedPager?.adapter = forYouAdapter
        pageChangeListener = PageChangeListener(this).also { binding?.qpFeedPager?.registerOnPageChangeCallback(it) }
        binding?.forYouTab?.setOnClickListener { switchTab(true) }
        binding?.followingTab?.setOnClickListener { switchTab(false) }
        binding?.qpFeedSwipe?.setOnRefreshListener {
            binding?.qpFeedSwipe?.isRefreshing = false
            reload()
        }
        binding?.errorContainer?.errorClose?.setOnClickListener { reload() }
        checkFollowingVisibility(tokenStorage.value.isLogin)
        if (configManager.value.configModel.isSDKValidated) sdkVerified(true) else validateSdk(this)
    }

    override fun checkFollowingVisibility(login: Boolean) {
        binding?.followingTab?.visibility = if (login) View.VISIBLE else View.GONE
    }

    /**
     * Once the SDK is validated the For You feed starts from the local cache; with nothing cached
     * the first page comes from the server.
     */
    override fun sdkVerified(isVerified: Boolean) {
        if (isVerified) loadLocalFeed(true, true)
    }

    private fun switchTab(forYou: Boolean) {
        if (isForYouTab == forYou) return
        isForYouTab = forYou
        binding?.forYouTab?.isChecked = forYou
        binding?.followingTab?.isChecked = !forYou
        reload()
    }

    private fun reload() {
        exoPlayer?.pause()
        loadJob?.cancel()
        pageChangeListener?.oldPos = 0
        currentPage = 0
        totalPages = 0
        loadedItemCount = 0
        forYouAdapter?.removeAllData()
        binding?.errorContainer?.root?.visibility = View.GONE
        if (isForYouTab) loadLocalFeed(true, true) else loadNextData()
    }

    /**
     * Asks the server for the page after the last one loaded, on the selected tab.
     */
    fun loadNextData() {
        canLoadNext = false
        currentPage += 1
        val request = FeedParams(PAGE_SIZE, currentPage)
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getVideos(request, isForYouTab).collect(FeedVideoViewStateCollector(this@VerticalFeedFragment))
        }
    }

    /**
     * Reads the oldest unread page kept from an earlier session. With createSuggestion true a
     * missing cache falls back to the server.
     */
    fun loadLocalFeed(isFirst: Boolean, createSuggestion: Boolean) {
        if (isFirst) showShimmer(true)
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getLocalFeed(isForYouTab).collect(FeedDataViewStateCollector(this@VerticalFeedFragment, createSuggestion))
        }
    }

    fun onLocalFeedViewState(viewState: FeedDataViewState, createSuggestion: Boolean) {
        when (viewState) {
            is FeedDataViewState.Success -> {
                val homeFeed = try {
                    Gson().fromJson(viewState.feedData.data, HomeFeed::class.java)
                } catch (e: Exception) {
                    null
                }
                lifecycleScope.launch { viewModel.updateReadStatus(viewState.feedData.id, true) }
                val list = homeFeed?.listVideo.orEmpty()
                if (list.isEmpty()) {
                    if (createSuggestion) loadNextData() else canLoadNext = true
                } else {
                    addVideos(list)
                    canLoadNext = true
                }
            }
            is FeedDataViewState.Failure -> if (createSuggestion) loadNextData() else canLoadNext = true
            else -> {}
        }
    }

    fun onFeedVideoViewState(viewState: FeedVideoViewState) {
        when (viewState) {
            is FeedVideoViewState.Loading -> if (forYouAdapter?.isDataEmpty() != false) showShimmer(true)
            is FeedVideoViewState.Success -> {
                val homeFeed = viewState.homeFeed
                if (homeFeed.perPage > 0) totalPages = (homeFeed.total + homeFeed.perPage - 1) / homeFeed.perPage
                val list = homeFeed.listVideo.orEmpty()
                if (viewState.isForYou && list.isNotEmpty()) {
                    lifecycleScope.launch { viewModel.insertFeed(true, Gson().toJson(homeFeed)) }
                }
                addVideos(list)
                canLoadNext = list.isNotEmpty()
                if (list.size > 1 && !tokenStorage.value.isDoneSwipeCoachMark) showSwipeCoachMark()
                if (forYouAdapter?.isDataEmpty() != false) {
                    binding?.followingNoData?.root?.visibility = if (isForYouTab) View.GONE else View.VISIBLE
                    binding?.noData?.visibility = if (isForYouTab) View.VISIBLE else View.GONE
                }
            }
            is FeedVideoViewState.Failure -> {
                showShimmer(false)
                currentPage -= 1
                canLoadNext = true
                Timber.e(viewState.throwable)
                if (forYouAdapter?.isDataEmpty() != false) {
                    binding?.errorContainer?.root?.visibility = View.VISIBLE
                    binding?.dataContainer?.visibility = View.GONE
                }
            }
            else -> {}
        }
    }

    fun onVideoDetailViewState(viewState: VideoDetailViewState, videoId: String, position: String) {
        if (viewState is VideoDetailViewState.Success) {
            val video = viewState.videoDetail.data.videoData
            if (video.videoId != videoId) return
            forYouAdapter?.updateList(listOf(video), isForYouTab)
            loadedItemCount = forYouAdapter?.getItemSize() ?: 0
            position.toIntOrNull()?.let { binding?.qpFeedPager?.setCurrentItem(it, false) }
        }
    }

    /**
     * The hand coach mark over the first video shows once; a tap on it hides it and records it as
     * done.
     */
    private fun showSwipeCoachMark() {
        val root = binding?.root as? ViewGroup ?: return
        if (root.findViewById<View>(R.id.qp_feed_hand) != null) return
        val coachMark = FeedHandScrollCoachMarkBinding.inflate(layoutInflater, root, true)
        coachMark.root.setOnClickListener {
            root.removeView(coachMark.root)
            lifecycleScope.launch { viewModel.isDoneSwipeCoachMark(true) }
        }
    }

    /**
     * A signed-in viewer's likes are looked up for the batch first, so each page shows its like state.
     */
    private fun addVideos(list: List<VideoInfo>) {
        if (!tokenStorage.value.isLogin || list.isEmpty()) return showVideos(list)
        viewLifecycleOwner.lifecycleScope.launch {
            val state = viewModel.getVideoLikeByUser(VideosLikeRequest(list.map { it.videoId }))
                .first { it is LikeViewState.Success || it is LikeViewState.Failure }
            if (state is LikeViewState.Success) list.forEach { it.isVideoLike = state.likeList.videosId.contains(it.videoId) }
            showVideos(list)
        }
    }

    private fun showVideos(list: List<VideoInfo>) {
        showShimmer(false)
        binding?.dataContainer?.visibility = View.VISIBLE
        binding?.errorContainer?.root?.visibility = View.GONE
        binding?.followingNoData?.root?.visibility = View.GONE
        binding?.noData?.visibility = View.GONE
        forYouAdapter?.updateList(list, isForYouTab)
        loadedItemCount = forYouAdapter?.getItemSize() ?: 0
    }

    private fun showShimmer(show: Boolean) {
        val shimmer = if (isForYouTab) binding?.shimmer?.root else binding?.shimmerFollowing?.root
        shimmer?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.progress?.visibility = View.GONE
    }

    private fun sendAnalyticsEvent(events: AnalyticsEvents) {
        if (configManager.value.configModel.isAnalyticsEvents && DataHolder.isSDKValidated) {
            viewModel.analyticEvent(AnalyticsEventsRequest(events.eventName, events.params))
        }
    }

    private val userEmail get() = userStorage.userDataInfo?.email
    private val userName get() = userStorage.userDataInfo?.userName
    private val tabName get() = if (isForYouTab) "For You" else "Following"

    fun sendContentSwipeEvent() {
        lifecycleScope.launch {
            analyticsInteractor.sendContentSwipeEvent(null, userEmail, userName, PAGE_NAME, tabName) { sendAnalyticsEvent(it) }
        }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        exoPlayer?.pause()
    }

    override fun onDestroyView() {
        pageChangeListener?.let { binding?.qpFeedPager?.unregisterOnPageChangeCallback(it) }
        binding?.qpFeedPager?.adapter = null
        binding = null
        exoPlayer = null
        super.onDestroyView()
    }

    override fun playerMeta(videoInfo: VideoInfo, player: ExoPlayer) {
        exoPlayer = player
    }

    override fun hideFollowButton(followView: TextView) {
        followView.visibility = View.GONE
    }

    override fun onCommentClick(currentFeedItem: VideoInfo) {}
    override fun videoStarted(currentFeedItem: VideoInfo?) {
        currentFeedItem ?: return
        lifecycleScope.launch {
            analyticsInteractor.sendContentPlayEvent(null, userEmail, userName, currentFeedItem.videoId, PAGE_NAME, tabName) { sendAnalyticsEvent(it) }
        }
    }
    override fun onCommentSubmitted(userComment: Boolean) {}
    override fun videoWatched(currentFeedItem: VideoInfo?) {}
    override fun mediaReady(currentFeedItem: VideoInfo?) {}
    override fun scrollToNextVideo(currentFeedItem: VideoInfo) {}
    override fun scrolledToPreviousVideo(currentFeedItem: VideoInfo) {}
    override fun shareAction(currentFeedItem: VideoInfo?) {}
    override fun likeAction(currentFeedItem: VideoInfo, like: Boolean) {}
    override fun navigateToUserProfileScreen(userId: String) {}
    override fun navigateToHashtagDetailPage(hashtagTitle: String, currentFeedItem: VideoInfo) {}
    override fun onApiError(apiName: APIName, throwable: Throwable?) {}
    override fun onSingleTap(currentFeedItem: VideoInfo, isPlay: Boolean) {}
    override fun onDoubleTap(currentFeedItem: VideoInfo) {}
    override fun onVideoEnd(currentFeedItem: VideoInfo?) {}
    override fun onCommentBottomSheetDismiss() {}
    override fun onContentStopPlayEvent(currentFeedItem: VideoInfo) {}
    override fun onCommentDelete(currentFeedItem: VideoInfo) {}
    override fun onCommentEdit(currentFeedItem: VideoInfo) {}

    /** A product opens its link, as on the timelines (TimelineVerticalActivity). */
    override fun onShoppableItemClick(product: Product, position: Int) {
        if (requireContext().openProductLink(product)) {
            lifecycleScope.launch { sendAnalyticsEvent(analyticsInteractor.productClickEvent(product)) }
        }
    }

    override fun onVideoRestarted(currentFeedItem: VideoInfo?) {}
    override fun navigateToSignUp(currentFeedItem: VideoInfo?) {}
    override fun onBusinessAccountDelete() {}
    override fun onUserDeactivate() {}
    override fun onPlayerErrorReceived(error: PlayerException, currentFeedItem: VideoInfo?) {}
    override fun onTaggedUserProfile(userId: String) {}
    override fun onBackPressCall() {}
    override fun onUserFollow(currentFeedItem: VideoInfo?) {}
    override fun videoPlayPause(isPlaying: Boolean, currentFeedItem: VideoInfo) {}

    companion object {
        private const val PAGE_SIZE = 10
        private const val PAGE_NAME = "HomeFeed"
    }

    class FeedDataViewStateCollector(
        private val feedFrag: VerticalFeedFragment,
        private val createSuggestion: Boolean
    ):FlowCollector<Any?>{
        /**
         * Any emission that is not a FeedDataViewState, null included, is dropped. The
         * createSuggestion flag fixed at construction goes with every forwarded value.
         */
        override suspend fun emit(value: Any?) {
            when(value){
                is FeedDataViewState -> {
                    feedFrag.onLocalFeedViewState(value,createSuggestion)
                }
            }
        }

    }

    class VideoDetailViewStateCollector(
        private val feedFrag: VerticalFeedFragment,
        private val videoId: String,
        private val position: String
    ):FlowCollector<VideoDetailViewState>{
        /**
         * Every emission reports the same videoId and position that were captured when this
         * collector was built.
         */
        override suspend fun emit(value: VideoDetailViewState) {
            feedFrag.onVideoDetailViewState(value,videoId,position)
        }

    }

    class FeedVideoViewStateCollector(
        private val feedFrag: VerticalFeedFragment
    ):FlowCollector<FeedVideoViewState>{
        override suspend fun emit(value: FeedVideoViewState) {
            feedFrag.onFeedVideoViewState(value)
        }

    }

    class CoachMarkCollector(
        private val feedFrag: VerticalFeedFragment
    ):suspend (CoroutineScope) -> Unit{
        /**
         * The scope argument is ignored, and each invocation marks the creator coach mark as done.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            feedFrag.viewModel.isDoneCreatorCoachMark(true)
        }

    }

    class PageChangeListener(
        private val feedFrag: VerticalFeedFragment
    ) : ViewPager2.OnPageChangeCallback(){
        /**
         * Starts at the pager's current item when the listener is built, or 0 if binding or pager
         * is still null.
         */
        var oldPos = feedFrag.binding?.qpFeedPager?.currentItem?:0

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // This runs only while more data can be loaded: either pages remain, or totalPages is
            // 0 and the total is not yet known.
            if (( feedFrag.canLoadNext && feedFrag.currentPage < feedFrag.totalPages)
                || (feedFrag.totalPages == 0 && feedFrag.canLoadNext)
            ) {
                // Prefetch the next page a few items before the end of the loaded list
                if (position == feedFrag.loadedItemCount - 4)
                    // With 20 items loaded, reaching position 16 requests the next page.
                    feedFrag.loadNextData()
                if (position == feedFrag.loadedItemCount - 1) {
                    if (feedFrag.forYouAdapter != null && feedFrag.forYouAdapter?.isDataEmpty() == false && feedFrag.isForYouTab) {
                        // On the last loaded item of a non-empty For You list, the local feed is
                        // also loaded.
                        feedFrag.canLoadNext = false
                        feedFrag.loadLocalFeed(false, false)
                    }
                }
            }

                // After a pause, oldPos is reset to 0, so the next position above 0 counts as a
                // forward swipe. For example, coming back on position 5 gives 5 > 0.
                if(feedFrag.isPaused) {
                    oldPos = 0
                    feedFrag.isPaused = false
                }

                if (position > oldPos) {
                    oldPos = position
                    if (feedFrag.isForYouTab)
                        // Next-video and swipe events are sent only on the For You tab.
                        // movingToNext is set on every tab.
                        feedFrag.forYouAdapter?.getCurrentItem(position)?.let { feedFrag.feedCallback?.scrollToNextVideo(it); feedFrag.sendContentSwipeEvent() }
                    feedFrag.movingToNext = true
                } else if (position < oldPos) {
                    // The item being left is reported as watched before oldPos is overwritten,
                    // because oldPos still points at it here.
                    feedFrag.forYouAdapter?.getCurrentItem(oldPos)?.let { feedFrag.feedCallback?.videoWatched(it) }
                    oldPos = position
                    if (feedFrag.isForYouTab)
                        feedFrag.forYouAdapter?.getCurrentItem(position)?.let { feedFrag.feedCallback?.scrolledToPreviousVideo(it); feedFrag.sendContentSwipeEvent() }
                    feedFrag.movingToNext = false
                }
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            feedFrag.currentViewPage = position
            // When the selection differs from the tracked position, the player is paused. When it
            // matches, a paused player is resumed on the main thread.
            if(oldPos!=position) feedFrag.exoPlayer?.pause()
            if(oldPos==position) {
                CoroutineScope(Dispatchers.Main).launch {
                    if(feedFrag.exoPlayer?.isPlaying==false)
                        feedFrag.exoPlayer?.play()
                }
            }
            // Reaching the second page (index 1) marks the creator coach mark as done.
            if (position==1) {
                feedFrag.lifecycleScope.launch{
                    feedFrag.viewModel.isDoneCreatorCoachMark(true)
                }
            }
            // Show an interstitial ad every afterItem pages, once per position
            if (feedFrag.configStorage.configResponse?.adsData?.admob?.interstitialAds?.adId?.isNotBlank() == true) {
                val afterItem: Int = feedFrag.configStorage.configResponse?.adsData?.admob?.interstitialAds?.afterItem ?: 0
                // With afterItem 3, ads fall on positions 2, 5, 8 and so on. The afterItem > 0
                // check avoids a modulo by zero. viewPosition stops the same position from showing
                // an ad twice in a row.
                if (position > 0 && afterItem > 0 && (position + 1) % afterItem == 0 && feedFrag.viewPosition != position) {
                    feedFrag.homeCallback?.showInterstitialAd()
                    feedFrag.viewPosition = position
                }
            }
        }
    }

    class AnalyticsInteractorProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?
    ):()-> FeedAnalyticsInteractor{
        override fun invoke(): FeedAnalyticsInteractor {
            // Each call resolves from the Koin scope of the given component, with the optional
            // qualifier and parameters.
            return callbacks.getDefaultScope().get<FeedAnalyticsInteractor>(qualifier, parameters)
        }

    }

    class UserStorageProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?
    ):()-> UserStorage{
        override fun invoke(): UserStorage {
            // Resolved in the same way as the analytics interactor, on every invocation.
            return callbacks.getDefaultScope().get<UserStorage>(qualifier, parameters)
        }

    }

    class ViewModelOwnerProvider(
        private val fragment: Fragment
    ):() -> ViewModelOwner{
        override fun invoke(): ViewModelOwner {
            // The fragment serves as both the ViewModel store owner and the saved-state owner, so
            // the ViewModel is scoped to this fragment.
            return ViewModelOwner.from(fragment, fragment)
        }

    }

    class FeedViewModelProvider(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val state: (() -> Bundle)?,
        private val owner: () -> ViewModelOwner,
        private val parameters: (() -> ParametersHolder)?
    ):()-> FeedViewModel{
        override fun invoke(): FeedViewModel {
            // The owner lambda decides which store holds the FeedViewModel. The optional state
            // bundle and parameters are passed to Koin's factory unchanged.
            return fragment.getViewModel(qualifier, state, owner, FeedViewModel::class, parameters)
        }

    }
}
