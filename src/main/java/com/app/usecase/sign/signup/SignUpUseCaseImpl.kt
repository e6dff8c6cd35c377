/*
 * Runs sign-up through the shared SignInSignUpRepository and hands back its result as a flow with
 * one value.
 */
package com.app.usecase.sign.signup

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.signup.SignUpRequest
import com.qp.domain.repositories.SignInSignUpRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SignUpUseCaseImpl(private val repository: SignInSignUpRepository) : SignUpUseCase {

  /**
   * The repository call is deferred until collection and repeats on every new collector.
   */
  override suspend fun execute(request: SignUpRequest): Flow<ResultFromApi<BaseResponse>> =
    flow { emit(repository.getSignUp(request)) }

}
