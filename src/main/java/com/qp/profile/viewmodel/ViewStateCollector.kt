/*
 * Turns each API result from the change-password flow into screen state. Success carries the
 * BaseResponse and Failure carries the exception. Every emission replaces the value of the shared
 * MutableStateFlow, so observers see only the latest outcome.
 */
package com.qp.profile.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.profile.viewstate.ChangePasswordViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ViewStateCollector(
    private val flow: MutableStateFlow<ChangePasswordViewState>,
) : FlowCollector<ResultFromApi<BaseResponse?>> {
    override suspend fun emit(value: ResultFromApi<BaseResponse?>) {
        when (value) {
            is ResultFromApi.Success -> {
                flow.value = ChangePasswordViewState.Success(commonResponse = value.value)
            }
            is ResultFromApi.Failure -> {
                flow.value = ChangePasswordViewState.Failure(throwable = value.exception)
            }
        }
    }


}
