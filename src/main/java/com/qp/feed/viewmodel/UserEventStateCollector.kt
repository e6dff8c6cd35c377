/*
 * Maps each emitted video user event result onto the shared state flow; each emission overwrites
 * the previous state, so only the latest Success or Failure remains.
 */
package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.event.VideoUserEvent
import com.qp.presentation.viewstate.UserEventViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class UserEventStateCollector<T> constructor(
    private val flow: MutableStateFlow<UserEventViewState>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a ResultFromApi throws ClassCastException here.
        when (val api = value as ResultFromApi<VideoUserEvent>) {
            is ResultFromApi.Success -> {

                flow.value = UserEventViewState.Success(api.value)
            }
            is ResultFromApi.Failure -> {
                flow.value = UserEventViewState.Failure(api.exception)
            }
        }
    }
}
