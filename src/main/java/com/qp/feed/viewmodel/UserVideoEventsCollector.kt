/*
 * Turns timeline event list results into feed states: a Success value is cast to
 * TimelineVideoList, reshaped into a HomeFeed by the owning view model, and published with
 * isForYou set to true.
 */
package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.TimelineVideoList
import com.qp.feed.viewstate.FeedVideoViewState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class UserVideoEventsCollector(
    private val flow: MutableStateFlow<FeedVideoViewState>,
    private val viewModel: TimelineViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(result: Any?) {
        when (result) {
            is ResultFromApi.Success<*> -> {
                // A value that is not a TimelineVideoList throws ClassCastException before the
                // flow changes.
                val data = result.value as TimelineVideoList
                flow.value = FeedVideoViewState.Success(
                    viewModel.convertEventDataIntoUserVideoFormat(data),
                    isForYou = true
                )

            }
            is ResultFromApi.Failure<*> -> {
                flow.value = FeedVideoViewState.Failure(result.exception)
            }
            else -> throw NoWhenBranchMatchedException()
        }

    }
}
