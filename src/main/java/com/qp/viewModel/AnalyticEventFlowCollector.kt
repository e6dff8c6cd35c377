/*
 * Turns each ResultFromApi emitted by the analytics use case into an AnalyticEventViewState on the
 * flow it was given, so the latest emission replaces the previous state.
 */
package com.qp.viewModel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.presentation.viewstate.AnalyticEventViewState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class AnalyticEventFlowCollector( private val flow: MutableStateFlow<AnalyticEventViewState>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a ResultFromApi, or a Success payload that is not a BaseResponse,
        // throws a ClassCastException into the collecting coroutine.
        when(val response = (value as ResultFromApi<*>)){
            is ResultFromApi.Success<*> -> {

                flow.value = AnalyticEventViewState.Success(response.value as BaseResponse)

            }
            is ResultFromApi.Failure -> {
                flow.value = AnalyticEventViewState.Failure(response.exception)
            }
        }
    }
}
