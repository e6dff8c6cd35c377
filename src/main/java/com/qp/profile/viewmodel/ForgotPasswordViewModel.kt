/*
 * Runs the forgot-password use case for an email and returns a state flow that
 * ForgotPasswordCollector fills with the result.
 */
package com.qp.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.usecase.profile.ProfileForgotPasswordUseCase
import com.qp.profile.viewstate.ForgotPasswordViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(private val profileForgotPasswordUseCase: ProfileForgotPasswordUseCase) :ViewModel(){

    /**
     * Each call makes a fresh flow, and Loading overwrites Initial before it is returned, so
     * observers start at Loading.
     */
    fun forgotPassword(email:String) = MutableStateFlow<ForgotPasswordViewState>(ForgotPasswordViewState.Initial).apply{
        value =ForgotPasswordViewState.Loading
        viewModelScope.launch {
            profileForgotPasswordUseCase.execute(email).collect(ForgotPasswordCollector(this@apply))
        }

    }
}
