/*
 * Publishes meta info results as FeedVideoViewState, with the Success value cast to HomeFeed and
 * isForYou set to true.
 */
package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.HomeFeed
import com.qp.feed.viewstate.FeedVideoViewState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class MetaInfoCollector(private val flow: MutableStateFlow<FeedVideoViewState>) : FlowCollector<Any?> {

    override suspend fun emit(result: Any?) {
        // Null or any value that is not a result throws here instead of changing the flow.
        when (result) {
            is ResultFromApi.Success<*> ->
                flow.value = FeedVideoViewState.Success(result.value as HomeFeed, isForYou = true)

            is ResultFromApi.Failure<*> -> flow.value = FeedVideoViewState.Failure(result.exception)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
