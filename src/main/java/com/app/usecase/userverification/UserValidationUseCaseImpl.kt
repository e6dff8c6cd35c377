/*
 * Implements user validation by wrapping one repository call in a cold flow. Calling execute does
 * no work itself; the request runs each time the flow is collected and emits one result.
 */
package com.app.usecase.userverification

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.userValidation.UserValidationRequest
import com.qp.domain.entities.userValidation.UserValidationResponse
import com.qp.domain.repositories.UserValidationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserValidationUseCaseImpl(
    private val userValidationRepository: UserValidationRepository
) : UserValidationUseCase {
    override suspend fun execute(params: UserValidationRequest): Flow<ResultFromApi<UserValidationResponse>> {
        return flow {
            emit(userValidationRepository.validateUser(params))
        }
    }
}
