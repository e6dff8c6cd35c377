/*
 * Maps each ResultFromApi from the forgot-password use case onto ForgotPasswordViewState and
 * writes it into the flow handed over by ForgotPasswordViewModel.
 */
package com.qp.profile.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.profile.viewstate.ForgotPasswordViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ForgotPasswordCollector( private val flow: MutableStateFlow<ForgotPasswordViewState>) : FlowCollector<ResultFromApi<BaseResponse>> {
    override suspend fun emit(value: ResultFromApi<BaseResponse>) {
        // Every emission replaces the previous state, so observers see only the latest outcome,
        // and StateFlow drops a state equal to the current one.
        when(value){
            is ResultFromApi.Success -> flow.value = ForgotPasswordViewState.Success(value.value)
            is ResultFromApi.Failure -> flow.value = ForgotPasswordViewState.Failure(value.exception)
        }
    }
}
