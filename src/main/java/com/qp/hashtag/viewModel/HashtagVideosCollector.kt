/*
 * Feeds the hashtag video stream into the given state flow, turning a Success payload, cast to
 * HomeFeed, into HashtagVideoViewState.Success and a Failure into HashtagVideoViewState.Failure
 * with its exception, replacing whatever state the flow held.
 */
package com.qp.hashtag.viewModel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.HomeFeed
import com.qp.hashtag.viewState.HashtagVideoViewState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class HashtagVideosCollector(private val flow: MutableStateFlow<HashtagVideoViewState>) :
    FlowCollector<ResultFromApi<*>> {
    override suspend fun emit(resultFromApi: ResultFromApi<*>) {
        when (resultFromApi) {
            is ResultFromApi.Success<*> -> flow.value =
                HashtagVideoViewState.Success(resultFromApi.value as HomeFeed)
            is ResultFromApi.Failure -> flow.value =
                HashtagVideoViewState.Failure(resultFromApi.exception)
        }
    }
}
