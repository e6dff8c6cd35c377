/*
 * Wraps the repository's sign-in call in a flow that emits a single value, so SignInUseCase
 * callers get the result by collecting it.
 */
package com.app.usecase.sign.signIn

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.signin.SignInReq
import com.qp.domain.entities.signin.SignInResponse
import com.qp.domain.repositories.SignInSignUpRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SignInUseCaseImpl(private val repository: SignInSignUpRepository) : SignInUseCase {

  override suspend fun execute(request: SignInReq): Flow<ResultFromApi<SignInResponse>> = flow {
      // One value is emitted per collection, so collecting the same flow twice calls getSignIn
      // twice with the same request.
      emit(
        repository.getSignIn(
          signInReq = request
        )
      )
    }

}
