/*
 * Tracks user validation as idle, pending, success holding the UserValidationResponse, or failure
 * with the throwable; data classes compare by value.
 */
package com.qp.validation

import com.qp.domain.entities.userValidation.UserValidationResponse

sealed class ValidateUserViewState {
    object Initial : ValidateUserViewState()
    object Loading : ValidateUserViewState()
    data class Success(val userValidation: UserValidationResponse) : ValidateUserViewState()
    data class Failure(val throwable: Throwable) : ValidateUserViewState()
}
