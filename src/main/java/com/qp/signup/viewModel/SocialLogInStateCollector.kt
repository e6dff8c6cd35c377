/*
 * Maps each social login ResultFromApi event onto the SignInViewState flow created by socialLogin,
 * moving it from Loading to Success or Failure.
 */
package com.qp.signup.viewModel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.signin.SignInResponse
import com.qp.signup.viewState.SignInViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class SocialLogInStateCollector(private val state: MutableStateFlow<SignInViewState>) :
    FlowCollector<ResultFromApi<SignInResponse>> {
    override suspend fun emit(event: ResultFromApi<SignInResponse>) {
        // Each event overwrites the state, so a later result replaces an earlier one.
        when (event) {
            is ResultFromApi.Success -> {
                state.value = SignInViewState.Success(event.value)
            }
            is ResultFromApi.Failure -> {
                state.value = SignInViewState.Failure(event.exception)
            }
        }
    }
}
