/*
 * Writes hashtag detail results into the supplied state flow as they arrive: Success wraps the
 * payload, which must be a HashtagDetailInfo or the cast throws, and Failure wraps the exception;
 * each Success or Failure replaces the current state.
 */
package com.qp.hashtag.viewModel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.hashtagDetail.HashtagDetailInfo
import com.qp.hashtag.viewState.HashtagDetailViewState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class HashtagDetailCollector(private val flow: MutableStateFlow<HashtagDetailViewState>) :
    FlowCollector<ResultFromApi<*>> {
    override suspend fun emit(resultFromApi: ResultFromApi<*>) {
        when (resultFromApi) {
            is ResultFromApi.Success<*> -> flow.value =
                HashtagDetailViewState.Success(resultFromApi.value as HashtagDetailInfo)
            is ResultFromApi.Failure -> flow.value =
                HashtagDetailViewState.Failure(resultFromApi.exception)
        }
    }
}
