/*
 * Turns each analytic API result into an analytic-event view state and publishes it on the shared
 * state flow, so observers see the latest outcome.
 */
package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.presentation.viewstate.AnalyticEventViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class AnalyticEventCollector(
    val flow: MutableStateFlow<AnalyticEventViewState>
) : FlowCollector<ResultFromApi<BaseResponse>> {

    override suspend fun emit(value: ResultFromApi<BaseResponse>) {
        // Each assignment replaces the earlier state, and a state flow does not re-deliver a value
        // equal to the current one.
        flow.value = when (value) {
            is ResultFromApi.Success -> AnalyticEventViewState.Success(value.value)
            is ResultFromApi.Failure -> AnalyticEventViewState.Failure(value.exception)
        }
    }
}
