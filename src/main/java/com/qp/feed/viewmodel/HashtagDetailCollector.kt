/*
 * Publishes hashtag video results as FeedVideoViewState, and every Success is marked with
 * isForYou set to true.
 */
package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.HomeFeed
import com.qp.feed.viewstate.FeedVideoViewState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class HashtagDetailCollector(private val flow: MutableStateFlow<FeedVideoViewState>) : FlowCollector<Any?> {

    override suspend fun emit(result: Any?) {
        // The Success value must be a HomeFeed, or the cast throws; other emissions throw
        // NoWhenBranchMatchedException.
        when (result) {
            is ResultFromApi.Success<*> -> flow
                .value = FeedVideoViewState.Success(result.value as HomeFeed, isForYou = true)

            is ResultFromApi.Failure<*> -> flow.value = FeedVideoViewState.Failure(result.exception)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
