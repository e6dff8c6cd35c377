/*
 * Writes user event results into UserEventViewState, with Success carrying the value cast to
 * VideoUserEvent and Failure the exception.
 */
package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.event.VideoUserEvent
import com.qp.presentation.viewstate.UserEventViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class UserEventCollector(
    val flow: MutableStateFlow<UserEventViewState>
) : FlowCollector<ResultFromApi<VideoUserEvent?>> {

    override suspend fun emit(value: ResultFromApi<VideoUserEvent?>) {
        flow.value = when (value) {
            is ResultFromApi.Success -> {
                UserEventViewState.Success(value.value)
            }
            is ResultFromApi.Failure -> {
                // A failure keeps only the exception, so the flow no longer holds any earlier
                // successful payload.
                UserEventViewState.Failure(value.exception)
            }
        }
    }
}
