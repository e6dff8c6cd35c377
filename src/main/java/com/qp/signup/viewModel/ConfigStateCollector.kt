/*
 * Maps each ResultFromApi event from the config flow onto the ConfigViewState flow it was given,
 * moving that flow from Loading to Success or Failure.
 */
package com.qp.signup.viewModel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.config.ConfigResponse
import com.qp.validation.ConfigViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ConfigStateCollector(private val state: MutableStateFlow<ConfigViewState>) :
    FlowCollector<ResultFromApi<ConfigResponse>> {
    override suspend fun emit(event: ResultFromApi<ConfigResponse>) {
        // Each event overwrites the state, so a later result replaces an earlier one.
        when (event) {
            is ResultFromApi.Success -> {
                state.value = ConfigViewState.Success(event.value)
            }
            is ResultFromApi.Failure -> {
                state.value = ConfigViewState.Failure(event.exception)
            }
        }
    }
}
