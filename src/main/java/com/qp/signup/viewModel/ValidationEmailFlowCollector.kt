/*
 * Translates ResultFromApi values from the email validation use case into ValidationEmailViewState
 * and overwrites the flow owned by ValidationEmailViewModel.
 */
package com.qp.signup.viewModel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.validationEmail.ValidationEmailResponse
import com.qp.signup.viewState.ValidationEmailViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ValidationEmailFlowCollector<T>(
    private val result: MutableStateFlow<ValidationEmailViewState>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values must be ResultFromApi, and Success payloads must be ValidationEmailResponse, or
        // the casts throw. Each later emission replaces the previous state.
        when (val receivedData = (value as ResultFromApi<*>)) {
            is ResultFromApi.Success -> result.value =
                ValidationEmailViewState.Success((receivedData.value as ValidationEmailResponse))
            is ResultFromApi.Failure -> result.value =
                ValidationEmailViewState.Failure(receivedData.exception)

        }
    }

}
