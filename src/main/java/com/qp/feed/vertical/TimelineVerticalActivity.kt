/*
 * Drives a vertical feed pager whose PagerCallback watches scroll positions. It uses them to
 * request the next page before the end is reached, to report swipes and to pause the player when
 * the page changes. Paging state such as currentPage, totalPages, loadedCount and canLoadMore is
 * shared with the base activity. After this callback sets canLoadMore to false, it must become
 * true again before another page can be requested. Two small dialog callbacks close the
 * video-not-found dialog, and helper methods reset the SDK close flag and forward like state.
 */
package com.qp.feed.vertical

import androidx.viewpager2.widget.ViewPager2
import com.qp.base.presentation.constants.DataHolder
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.analytics.FeedAnalyticsInteractor
import com.qp.presentation.dialog.CommonDialogButton
import com.qp.presentation.player.viewstate.LikeViewState
import kotlinx.coroutines.delay
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

open class TimelineVerticalActivity : BaseFeedVerticalActivity() {

    private val configStorage by lazy { get<ConfigStorage>() }

    private val userStorage by lazy { get<UserStorage>() }

    private val feedAnalytics: FeedAnalyticsInteractor by inject()

    /**
     * Must run inside a coroutine; after a 200 ms pause it sets DataHolder.closeQPSDK back to
     * false.
     */
    private suspend fun delayedCloseCoroutine() {
        delay(200L)
        DataHolder.closeQPSDK.value = false
    }

    private fun likeStateCoroutine(
        vList: List<VideoInfo>,
        likeStateVideoClickedStatus: LikeViewState
    ) {
        onVideosLikeByUserViewState(vList, likeStateVideoClickedStatus)
    }


    private inner class PagerCallback : ViewPager2.OnPageChangeCallback() {

        /**
         * Starts from the pager's current item, or 0 when binding is null, so the first scroll at
         * that item sends no swipe event.
         */
        var oldPos: Int = binding?.qpFeedPager?.currentItem ?: 0

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // onPageScrolled fires many times during one swipe, so this guard, together with
            // canLoadMore being set to false below, keeps a page from being requested twice. The
            // swipe tracking also sits inside the guard, so it runs only while loading is allowed
            // and pages remain.
            if (canLoadMore && currentPage < totalPages) {
                // Request the next page a few items before the end of the loaded list
                if (position == loadedCount - 4) {
                    // For example, with 20 items loaded, reaching position 16 raises currentPage
                    // by one and calls loadByFlags.
                    currentPage += 1
                    loadByFlags()
                    canLoadMore = false
                }
                // After a sound-source switch, oldPos restarts at 0, so any later position above 0
                // counts as a swipe.
                if (isSoundSource) {
                    oldPos = 0
                    isSoundSource = false
                }
                // Comparing with the last recorded position means repeated callbacks on the same
                // page send no event, while moving from 3 to 4 sends one event and stores 4.
                if (position > oldPos) {
                    oldPos = position
                    sendContentSwipeEvent()
                } else if (position < oldPos) {
                    oldPos = position
                    sendContentSwipeEvent()
                }
            }
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }


        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Pauses only when the selected page differs from the oldPos last recorded by
            // onPageScrolled.
            if (oldPos != position) {
                exoPlayer?.pause()
            }
        }
    }

    private class VideoNotFoundPositiveCallback(val button: CommonDialogButton) :
        CommonDialogButton.PositiveCallback {
        /**
         * Both dialog callbacks only dismiss the dialog they were built with.
         */
        override fun onclickPositive() {
            button.dismiss()
        }
    }

    private class VideoNotFoundNegativeCallback(val button: CommonDialogButton) :
        CommonDialogButton.NegativeCallback {
        override fun onclickNegative() {
            button.dismiss()
        }
    }

}
