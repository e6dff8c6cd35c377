/*
 * Publishes user video results as FeedVideoViewState, with the value already a HomeFeed and
 * isForYou set to true.
 */
package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.HomeFeed
import com.qp.feed.viewstate.FeedVideoViewState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class UserVideoCollector(private val flow: MutableStateFlow<FeedVideoViewState>) : FlowCollector<Any?> {

    override suspend fun emit(result: Any?) {
        // A Success of another type throws ClassCastException, and non-result emissions throw.
        when (result) {
            is ResultFromApi.Success<*> -> flow.value = FeedVideoViewState.Success(result.value as HomeFeed, isForYou = true)
            is ResultFromApi.Failure<*> -> flow.value = FeedVideoViewState.Failure(result.exception)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
