/*
 * Starts a forgot-password request and reports its progress through a new state flow for each
 * call. The flow is already in Loading when returned, and a viewModelScope coroutine collects the
 * use case's results through ForgotPasswordFlowCollector, which writes Success or Failure into it.
 */
package com.qp.signup.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.usecase.sign.forgotPassword.ForgotPasswordUseCase
import com.qp.domain.entities.forgotPassword.ForgotPasswordRequest
import com.qp.signup.viewState.ForgotPasswordViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
    private val forgotPasswordUseCase: ForgotPasswordUseCase
) : ViewModel() {

    fun forgotPassword(forgotPasswordReq: ForgotPasswordRequest): MutableStateFlow<ForgotPasswordViewState> {

        val result = MutableStateFlow<ForgotPasswordViewState>(
            ForgotPasswordViewState.Initial
        )
        result.value = ForgotPasswordViewState.Loading

        // Collection stops if the ViewModel is cleared, so the flow may stay in Loading.
        viewModelScope.launch {
            forgotPasswordUseCase.execute(forgotPasswordReq)
                .collect(ForgotPasswordFlowCollector(result))
        }

        return result
    }
}
