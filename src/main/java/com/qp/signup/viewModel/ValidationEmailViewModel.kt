/*
 * Runs an email validation request and reports it through a new state flow for each call. Loading
 * is set before the flow is returned. A viewModelScope coroutine then passes the use case's
 * results to ValidationEmailFlowCollector, which stores Success or Failure.
 */
package com.qp.signup.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.usecase.sign.validationEmail.ValidationEmailUseCase
import com.qp.domain.entities.validationEmail.ValidationEmailRequest
import com.qp.signup.viewState.ValidationEmailViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ValidationEmailViewModel(
    private val validationEmailUseCase: ValidationEmailUseCase
) : ViewModel() {

    fun checkValidation(request: ValidationEmailRequest): MutableStateFlow<ValidationEmailViewState> {

        // Initial is replaced by Loading before any caller can read the flow. Earlier calls keep
        // their own separate flows.
        val result = MutableStateFlow<ValidationEmailViewState>(
            ValidationEmailViewState.Initial
        )
        result.value = ValidationEmailViewState.Loading

        viewModelScope.launch {
            validationEmailUseCase.execute(request)
                .collect(ValidationEmailFlowCollector(result))
        }

        return result
    }
}
