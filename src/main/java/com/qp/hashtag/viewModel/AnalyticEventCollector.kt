/*
 * Maps each result from the analytics event stream onto the state flow it was given: a Success
 * carries its payload cast to BaseResponse, a Failure carries its exception, and each emission
 * replaces the previous state.
 */
package com.qp.hashtag.viewModel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.presentation.viewstate.AnalyticEventViewState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class AnalyticEventCollector(private val flow: MutableStateFlow<AnalyticEventViewState>) :
    FlowCollector<ResultFromApi<*>> {
    override suspend fun emit(resultFromApi: ResultFromApi<*>) {
        when (resultFromApi) {
            is ResultFromApi.Success<*> -> flow.value = AnalyticEventViewState.Success(resultFromApi.value as BaseResponse)
            is ResultFromApi.Failure -> flow.value = AnalyticEventViewState.Failure(resultFromApi.exception)
        }
    }
}
