/*
 * Sign-up progress states, ending in either Failure with a Throwable or Success with a
 * BaseResponse.
 */
package com.qp.signup.viewState

import com.qp.domain.entities.commonResponse.BaseResponse

sealed class SignUpViewState {
    object Initial : SignUpViewState()
    object Loading : SignUpViewState()
    data class Failure(val throwable: Throwable) : SignUpViewState()
    data class Success(val signUpInfo: BaseResponse) : SignUpViewState()
}
