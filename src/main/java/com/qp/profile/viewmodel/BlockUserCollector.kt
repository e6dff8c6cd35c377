/*
 * Copies each API result from the block-user use case into the caller's state flow. A success
 * becomes a Success state carrying the response, and a failure becomes a Failure state carrying
 * the exception.
 */
package com.qp.profile.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.presentation.viewstate.BlockUserViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class BlockUserCollector (
    private val flow: MutableStateFlow<BlockUserViewState>
): FlowCollector<ResultFromApi<BaseResponse?>> {

    override suspend fun emit(value: ResultFromApi<BaseResponse?>) {
        when(value) {
            is ResultFromApi.Success -> {
                flow.value = BlockUserViewState.Success(value.value)
            }
            is ResultFromApi.Failure -> {
                flow.value = BlockUserViewState.Failure(value.exception)
            }
        }
    }
}
