/*
 * Turns app-id lookups for about-us, privacy policy and terms and conditions into per-call
 * view-state flows for the UI. Each getter builds its own state flow, moves it to Loading, then
 * starts a coroutine in viewModelScope that collects the matching use case's result flow and maps
 * every Success or Failure onto that state. The three paths share no state, so calls can run in
 * any order or together, and their coroutines end when the ViewModel is cleared.
 */
package com.qp.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.usecase.profile.AboutUsUseCase
import com.app.usecase.profile.PrivacyPolicyUseCase
import com.app.usecase.profile.TermsConditionUseCase
import com.qp.domain.ResultFromApi
import com.qp.presentation.viewstate.AboutUsViewState
import com.qp.presentation.viewstate.PrivacyPolicyViewState
import com.qp.presentation.viewstate.TermConditionViewState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AboutUsViewModel(private val aboutUsUseCase: AboutUsUseCase,
    private val termsConditionUseCase: TermsConditionUseCase,
                       private val privacyPolicyUseCase: PrivacyPolicyUseCase,
                       ) : ViewModel() {

    /**
     * Each call returns a new flow and starts a new collection, so calling twice with the same
     * appId runs the use case twice; observers must collect the instance returned by this call,
     * not one kept from an earlier call.
     */
    fun getAboutUsUrl(appId: String): MutableStateFlow<AboutUsViewState> {
        val aboutUsViewState = MutableStateFlow<AboutUsViewState>(AboutUsViewState.Initial)
        // Set before launch so the caller never receives a flow still holding Initial; the value
        // it sees first is Loading or a later state.
        aboutUsViewState.value = AboutUsViewState.Loading
        viewModelScope.launch {
            val resultFlow = aboutUsUseCase.execute(appId)
            // Every emission overwrites the state, so if the use case emits several results,
            // observers end with the last one; for example, Failure followed by Success leaves
            // Success.
            resultFlow.collect { api ->
                when (api) {
                    is ResultFromApi.Success -> {
                        aboutUsViewState.value = AboutUsViewState.Success(api.value)
                    }
                    is ResultFromApi.Failure -> {
                        aboutUsViewState.value = AboutUsViewState.Failure(api.exception)
                    }
                }
            }
        }
        return aboutUsViewState
    }

    fun getPrivacyPolicyUrl(appId: String): MutableStateFlow<PrivacyPolicyViewState> {
        val privacyPolicyViewState = MutableStateFlow<PrivacyPolicyViewState>(PrivacyPolicyViewState.Initial)
        privacyPolicyViewState.value = PrivacyPolicyViewState.Loading
        viewModelScope.launch {
            val resultFlow = privacyPolicyUseCase.execute(appId)
            resultFlow.collect { api ->
                when (api) {
                    is ResultFromApi.Success -> {
                        privacyPolicyViewState.value = PrivacyPolicyViewState.Success(api.value)
                    }
                    is ResultFromApi.Failure -> {
                        privacyPolicyViewState.value = PrivacyPolicyViewState.Failure(api.exception)
                    }
                }
            }
        }
        return privacyPolicyViewState
    }

    fun getTermConditionUrl(appId: String): MutableStateFlow<TermConditionViewState> {
        val termConditionViewState = MutableStateFlow<TermConditionViewState>(TermConditionViewState.Initial)
        termConditionViewState.value = TermConditionViewState.Loading
        viewModelScope.launch {
            val resultFlow = termsConditionUseCase.execute(appId)
            resultFlow.collect { api ->
                when (api) {
                    is ResultFromApi.Success -> {
                        termConditionViewState.value = TermConditionViewState.Success(api.value)
                    }
                    is ResultFromApi.Failure -> {
                        termConditionViewState.value = TermConditionViewState.Failure(api.exception)
                    }
                }
            }
        }
        return termConditionViewState
    }

}
