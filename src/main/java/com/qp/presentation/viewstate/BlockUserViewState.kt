/*
 * Models the states of a block-user request: success holds the base response and failure holds the
 * thrown error.
 */
package com.qp.presentation.viewstate

import com.qp.domain.entities.commonResponse.BaseResponse

sealed class BlockUserViewState {
    data class Success(val commonResponse: BaseResponse?) : BlockUserViewState()
    data class Failure(val throwable: Throwable) : BlockUserViewState()
    object Loading : BlockUserViewState()
    object Initial : BlockUserViewState()
}
