/*
 * Maps each analytics API result onto the AnalyticEventViewState flow that the ViewModel returned.
 */
package com.qp.leaderboard.viewModel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.presentation.viewstate.AnalyticEventViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class AnalyticEventCollector<T>(private val state: MutableStateFlow<AnalyticEventViewState>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Each value is cast to a BaseResponse result without a check, and every emission
        // overwrites the state, so only the newest result is kept.
        when (val result: ResultFromApi<BaseResponse> = value as ResultFromApi<BaseResponse>) {
            is ResultFromApi.Failure -> {
                state.value = AnalyticEventViewState.Failure(
                    throwable = result.exception
                )
            }
            is ResultFromApi.Success -> {
                state.value = AnalyticEventViewState.Success(result.value)
            }
        }
    }
}
