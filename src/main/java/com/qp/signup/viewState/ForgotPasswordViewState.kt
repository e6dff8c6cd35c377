/*
 * States of a forgot-password request: Initial, then Loading, then Failure with the error or
 * Success with the BaseResponse.
 */
package com.qp.signup.viewState

import com.qp.domain.entities.commonResponse.BaseResponse

sealed class ForgotPasswordViewState {
    object Initial : ForgotPasswordViewState()
    object Loading : ForgotPasswordViewState()
    data class Failure(val throwable: Throwable) : ForgotPasswordViewState()
    data class Success(val commonResponse: BaseResponse) : ForgotPasswordViewState()
}
