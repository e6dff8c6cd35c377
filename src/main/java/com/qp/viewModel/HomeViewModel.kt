/*
 * Each call creates a fresh state flow, sets it to Loading and starts the use case in
 * viewModelScope. It then returns the flow at once, and a collector later writes Success or
 * Failure into it. Callers must observe the returned instance, and the work is cancelled when the
 * ViewModel is cleared.
 */
package com.qp.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.usecase.common.AnalyticsEventUseCase
import com.app.usecase.fcm.FirebaseTokenUseCase
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.domain.entities.fcm.FirebaseTokenRequest
import com.qp.presentation.viewstate.AnalyticEventViewState
import com.qp.viewState.FirebaseViewState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class HomeViewModel(
    private val firebaseTokenUseCase: FirebaseTokenUseCase,
    private val analyticsEventUseCase: AnalyticsEventUseCase,
) : ViewModel() {

    fun analyticEvent(request: AnalyticsEventsRequest): MutableStateFlow<AnalyticEventViewState> {
        val state = MutableStateFlow<AnalyticEventViewState>(AnalyticEventViewState.Initial)
        // Set before launching, so anyone who gets the returned flow sees Loading or a later
        // state, never Initial.
        state.value = AnalyticEventViewState.Loading
        viewModelScope.launch {
            analyticsEventUseCase.execute(request).collect(AnalyticEventFlowCollector(state))
        }
        return state
    }

    fun setFirebaseToken(request: FirebaseTokenRequest): MutableStateFlow<FirebaseViewState> {
        val state = MutableStateFlow<FirebaseViewState>(FirebaseViewState.Initial)
        state.value = FirebaseViewState.Loading
        viewModelScope.launch {
            firebaseTokenUseCase.execute(request).collect(FirebaseTokenFlowCollector(state))
        }
        return state
    }
}
