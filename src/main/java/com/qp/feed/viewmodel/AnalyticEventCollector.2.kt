/*
 * Writes each analytics event result into the given AnalyticEventViewState flow: Success wraps a
 * BaseResponse and Failure wraps the exception.
 */
package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.presentation.viewstate.AnalyticEventViewState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class AnalyticEventCollector(private val flow: MutableStateFlow<AnalyticEventViewState>) : FlowCollector<Any?> {

    override suspend fun emit(result: Any?) {
        // Null or any value that is not a ResultFromApi throws, and a Success value that is not a
        // BaseResponse throws ClassCastException.
        when (result) {
            is ResultFromApi.Success -> flow.value = AnalyticEventViewState.Success(result.value as BaseResponse)
            is ResultFromApi.Failure -> flow.value = AnalyticEventViewState.Failure(result.exception)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
