package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.event.VideoUserEvent
import com.qp.presentation.viewstate.UserEventViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class UserEventCollector<T>(
    val flow: MutableStateFlow<UserEventViewState>
) : FlowCollector<ResultFromApi<VideoUserEvent>> {

    override suspend fun emit(value: ResultFromApi<VideoUserEvent>) {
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
