/*
 * Helper classes nested in the feed fragment. Three FlowCollector classes pass emitted view states
 * to the matching fragment handlers. A pager callback drives paging, swipe analytics, playback and
 * interstitial ads from page changes. It reads and writes the fragment's paging counters, tab
 * flags and player. The remaining classes are function objects that resolve the analytics
 * interactor, user storage and FeedViewModel through Koin when invoked.
 */
package com.qp.feed.vertical

import android.content.ComponentCallbacks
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
import feed.di.koinScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VerticalFeedFragment : Fragment() {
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
                    if (feedFrag.forYouAdapter != null && feedFrag.forYouAdapter?.isDataEmpty() == false && feedFrag.isForYouTab)
                        // On the last loaded item of a non-empty For You list, the local feed is
                        // also loaded.
                        feedFrag.loadLocalFeed(false, false)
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
            if (feedFrag.configStorage.configResponse.adsData.admob.interstitialAds.adId.isNotBlank()) {
                val afterItem: Int = feedFrag.configStorage.configResponse.adsData.admob.interstitialAds.afterItem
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
        private val initializer: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?
    ):()-> FeedAnalyticsInteractor{
        override fun invoke(): FeedAnalyticsInteractor {
            // Each call resolves from the Koin scope of the given component, with the optional
            // qualifier and parameters.
            return initializer.koinScope.get<FeedAnalyticsInteractor>(qualifier, parameters)
        }

    }

    class UserStorageProvider(
        private val initializer: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?
    ):()-> UserStorage{
        override fun invoke(): UserStorage {
            // Resolved in the same way as the analytics interactor, on every invocation.
            return initializer.koinScope.get<UserStorage>(qualifier, parameters)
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
