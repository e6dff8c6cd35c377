/*
 * Email validation states: the ViewModel sets Loading first, then the collector sets Failure with
 * the error or Success with the ValidationEmailResponse.
 */
package com.qp.signup.viewState

import com.qp.domain.entities.validationEmail.ValidationEmailResponse

sealed class ValidationEmailViewState {
    object Initial : ValidationEmailViewState()
    object Loading : ValidationEmailViewState()
    data class Failure(val throwable: Throwable) : ValidationEmailViewState()
    data class Success(val response: ValidationEmailResponse) : ValidationEmailViewState()
}
