/*
 * Represents the forgot-password request lifecycle: Initial, then Loading, then either Success
 * with the server's BaseResponse or Failure with the thrown error.
 */
package com.qp.profile.viewstate

import com.qp.domain.entities.commonResponse.BaseResponse

sealed class ForgotPasswordViewState {

    object Initial : ForgotPasswordViewState()
    object Loading : ForgotPasswordViewState()
    data class Success(val commonResponse: BaseResponse) : ForgotPasswordViewState()
    data class Failure(val throwable: Throwable) : ForgotPasswordViewState()
}
