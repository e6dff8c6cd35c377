/*
 * Writes product event results into UserEventViewState, with Success carrying the value cast to
 * VideoUserEvent and Failure the exception.
 */
package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.event.VideoUserEvent
import com.qp.presentation.viewstate.UserEventViewState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ProductEventCollector(private val flow: MutableStateFlow<UserEventViewState>) : FlowCollector<Any?> {

    override suspend fun emit(result: Any?) {
        // Null or any value that is not a result throws instead of updating the flow.
        when (result) {
            is ResultFromApi.Success<*> -> flow.value = UserEventViewState.Success(result.value as VideoUserEvent)
            is ResultFromApi.Failure<*> -> flow.value = UserEventViewState.Failure(result.exception)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
