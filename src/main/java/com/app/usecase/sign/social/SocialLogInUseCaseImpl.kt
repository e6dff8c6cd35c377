/*
 * Sends a social login request to the shared repository and exposes the answer as a flow with one
 * value, like the other sign-in use cases.
 */
package com.app.usecase.sign.social

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.signin.SignInResponse
import com.qp.domain.entities.sociallogin.SocialLogInReq
import com.qp.domain.repositories.SignInSignUpRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SocialLogInUseCaseImpl(private val repository: SignInSignUpRepository) : SocialLogInUseCase {

  /**
   * getSocialLogIn runs lazily inside the flow, once per collection, and its exceptions propagate
   * to the collector.
   */
  override suspend fun execute(request: SocialLogInReq): Flow<ResultFromApi<SignInResponse>> =
    flow { emit(repository.getSocialLogIn(socialLogInReq = request)) }

}
