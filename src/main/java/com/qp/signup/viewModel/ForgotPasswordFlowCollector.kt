/*
 * Maps each ResultFromApi emitted by the forgot-password use case onto ForgotPasswordViewState and
 * writes it into the flow passed in by ForgotPasswordViewModel.
 */
package com.qp.signup.viewModel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.signup.viewState.ForgotPasswordViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ForgotPasswordFlowCollector<T>(
    private val result: MutableStateFlow<ForgotPasswordViewState>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every value must be a ResultFromApi, and a Success payload must be a BaseResponse, or
        // the casts throw inside the collecting coroutine.
        when (val receivedData = (value as ResultFromApi<*>)) {
            is ResultFromApi.Success -> result.value =
                ForgotPasswordViewState.Success((receivedData.value as BaseResponse))
            is ResultFromApi.Failure -> result.value =
                ForgotPasswordViewState.Failure(receivedData.exception)

        }
    }

}
