/*
 * Maps each password sign-in ResultFromApi event onto the SignInViewState flow created by qpLogin,
 * moving it from Loading to Success or Failure.
 */
package com.qp.signup.viewModel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.signin.SignInResponse
import com.qp.signup.viewState.SignInViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class SignInStateCollector(private val state: MutableStateFlow<SignInViewState>) :
    FlowCollector<ResultFromApi<SignInResponse>> {
    override suspend fun emit(event: ResultFromApi<SignInResponse>) {
        // Each event overwrites the state, so subscribers only ever see the latest result.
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
