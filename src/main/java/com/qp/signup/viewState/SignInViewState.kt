/*
 * Sign-in states: Initial and Loading carry no data, Failure holds the error, and Success holds
 * the SignInResponse.
 */
package com.qp.signup.viewState

import com.qp.domain.entities.signin.SignInResponse

sealed class SignInViewState {
    object Initial : SignInViewState()
    object Loading : SignInViewState()
    data class Failure(val throwable: Throwable) : SignInViewState()
    data class Success(val signInInfo: SignInResponse) : SignInViewState()
}
