package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.HomeFeed
import com.qp.feed.viewstate.FeedVideoViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class FeedVideoCollector<T>(
    val flow: MutableStateFlow<FeedVideoViewState>
) : FlowCollector<ResultFromApi<HomeFeed>> {

    override suspend fun emit(value: ResultFromApi<HomeFeed>) {
        flow.value = when (value) {
            is ResultFromApi.Success -> {
                // The second argument is always true here, because no branch passes any other
                // value.
                FeedVideoViewState.Success(value.value, true)
            }
            is ResultFromApi.Failure -> {
                FeedVideoViewState.Failure(value.exception)
            }
        }
    }

}
