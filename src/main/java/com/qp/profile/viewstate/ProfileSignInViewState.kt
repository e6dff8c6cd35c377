/*
 * Describes each step of a profile sign-in request, ending in Success with the SignInResponse or
 * Failure with the raised Throwable.
 */
package com.qp.profile.viewstate

import com.qp.domain.entities.signin.SignInResponse

sealed class ProfileSignInViewState {
    object Initial : ProfileSignInViewState()
    object Loading : ProfileSignInViewState()
    data class Success(val signInInfo: SignInResponse) : ProfileSignInViewState()
    data class Failure(val throwable: Throwable) : ProfileSignInViewState()
}
