/*
 * A Fragment that gets its storage and analytics dependencies lazily from Koin and its
 * FeedViewModel through viewModel(). Its coach-mark helpers record completion flags through the
 * view model as suspend calls, so they must run inside a coroutine. Video downloads are observed
 * as a flow of view states, each passed with the video and item id to a state handler.
 */
package com.qp.feed

import androidx.fragment.app.Fragment
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.feed.VideoInfo
import com.qp.feed.viewmodel.FeedViewModel
import com.qp.presentation.analytics.FeedAnalyticsInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedFragment : Fragment() {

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

    // Collects the download states of the video in the receiving scope.
    private fun CoroutineScope.observeDownloadVideo(videoInfo: VideoInfo, itemId: Int) {
        // launchIn(this) ties collection to the receiving scope, so cancelling that scope stops
        // further state handling.
        executeDownloadVideo(videoInfo, itemId).onEach { viewState ->
            onDownloadVideoViewState(viewState, videoInfo, itemId)
        }.launchIn(this)
    }
}
