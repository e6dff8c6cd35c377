/*
 * Implements email validation by handing the request to the sign-in/sign-up repository and
 * exposing its single result as a cold Flow.
 */
package com.app.usecase.sign.validationEmail

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.validationEmail.ValidationEmailRequest
import com.qp.domain.entities.validationEmail.ValidationEmailResponse
import com.qp.domain.repositories.SignInSignUpRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ValidationEmailUseCaseImpl(
    private val signInSignUpRepository: SignInSignUpRepository
) : ValidationEmailUseCase {

    override suspend fun execute(parameters: ValidationEmailRequest): Flow<ResultFromApi<ValidationEmailResponse>> {
        // The repository is called only when the flow is collected, once per collector; it emits
        // one value, then the flow completes.
        return flow {
            emit(signInSignUpRepository.validationEmail( parameters))
            return@flow
        }
    }
}
