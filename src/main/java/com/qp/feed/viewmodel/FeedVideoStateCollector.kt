/*
 * Maps each emitted API result onto the shared feed video state flow, overwriting its previous
 * value, so observers only see the latest outcome.
 */
package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.HomeFeed
import com.qp.feed.viewstate.FeedVideoViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class FeedVideoStateCollector<T> constructor(
    private val flow: MutableStateFlow<FeedVideoViewState>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a ResultFromApi throws ClassCastException here.
        when (val api = value as ResultFromApi<HomeFeed>) {
            is ResultFromApi.Success -> {
                flow.value = FeedVideoViewState.Success(api.value, false)
            }
            is ResultFromApi.Failure -> {
                flow.value = FeedVideoViewState.Failure(api.exception)
            }
        }
    }
}
