/*
 * Maps each emitted top profile API result onto the shared state flow, replacing its value with
 * Success or Failure, so the latest outcome wins.
 */
package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.TopProfile
import com.qp.feed.viewstate.TopProfileViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class TopProfileStateCollector<T> constructor(
    private val flow: MutableStateFlow<TopProfileViewState>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a ResultFromApi throws ClassCastException.
        when (val api = value as ResultFromApi<TopProfile>) {
            is ResultFromApi.Success -> {

                flow.value = TopProfileViewState.Success(api.value)
            }
            is ResultFromApi.Failure -> {
                flow.value = TopProfileViewState.Failure(api.exception)
            }
        }
    }
}
