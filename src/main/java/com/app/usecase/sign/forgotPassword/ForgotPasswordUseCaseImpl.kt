/*
 * Turns a forgot-password request into a cold flow that makes one repository call each time it is
 * collected and emits that call's result.
 */
package com.app.usecase.sign.forgotPassword

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.forgotPassword.ForgotPasswordRequest
import com.qp.domain.repositories.SignInSignUpRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ForgotPasswordUseCaseImpl(private val repository: SignInSignUpRepository) : ForgotPasswordUseCase {

  /**
   * Calling execute only builds the flow; getForgotPassword runs when a collector subscribes, and
   * anything it throws reaches that collector.
   */
  override suspend fun execute(request: ForgotPasswordRequest): Flow<ResultFromApi<BaseResponse>> =
    flow { emit(repository.getForgotPassword(request)) }

}
