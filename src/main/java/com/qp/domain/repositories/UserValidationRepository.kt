/*
 * Declares one suspending call that maps a UserValidationRequest to a UserValidationResponse
 * wrapped in ResultFromApi.
 */
package com.qp.domain.repositories

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.userValidation.UserValidationRequest
import com.qp.domain.entities.userValidation.UserValidationResponse

interface UserValidationRepository {
    suspend fun validateUser(request: UserValidationRequest): ResultFromApi<UserValidationResponse>
}
