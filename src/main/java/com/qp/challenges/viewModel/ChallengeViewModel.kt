/*
 * Wraps two use cases so that each call returns its own state flow. A public method creates a
 * fresh MutableStateFlow and sets it to Loading. It then launches a coroutine in viewModelScope
 * that collects the use case's results and writes a Failure or Success state for each one. The
 * flow is returned before any result arrives. Calls share no state, and collection stops when the
 * ViewModel is cleared.
 */
package com.qp.challenges.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.usecase.challengeDetail.ChallengeDetailUseCase
import com.app.usecase.common.AnalyticsEventUseCase
import com.qp.challenges.viewState.ChallengeDetailViewState
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.challengeDetail.ChallengeDetailParams
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.presentation.viewstate.AnalyticEventViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChallengeViewModel (
    private val challengeDetailUseCase: ChallengeDetailUseCase,
    private val analyticsEventUseCase: AnalyticsEventUseCase
): ViewModel(){


    fun analyticEvent(request: AnalyticsEventsRequest): MutableStateFlow<AnalyticEventViewState> {
        val stateFlow = MutableStateFlow<AnalyticEventViewState>(AnalyticEventViewState.Initial)
        // Loading overwrites Initial before the flow is returned, so a collector's first value is
        // Loading, not Initial.
        stateFlow.value = AnalyticEventViewState.Loading
        viewModelScope.launch {
            analyticsEventUseCase.execute(request)
                .collect {
                    when (it) {
                        is ResultFromApi.Failure -> {
                            stateFlow.value = AnalyticEventViewState.Failure(it.exception)
                        }
                        is ResultFromApi.Success -> {
                            stateFlow.value = AnalyticEventViewState.Success(it.value)
                        }
                    }
                }
        }
        // The flow is returned at once, while the launched coroutine fills it in later; each call
        // makes a new flow and a new coroutine.
        return stateFlow
    }

    fun getChallengeDetails(
        params: ChallengeDetailParams
    ): MutableStateFlow<ChallengeDetailViewState> {
        val stateFlow = MutableStateFlow<ChallengeDetailViewState>(ChallengeDetailViewState.Initial)
        stateFlow.value = ChallengeDetailViewState.Loading
        viewModelScope.launch {
            challengeDetailUseCase.execute(params)
                .collect {
                    when (it) {
                        is ResultFromApi.Failure -> {
                            stateFlow.value = ChallengeDetailViewState.Failure(it.exception)
                        }
                        is ResultFromApi.Success -> {
                            stateFlow.value = ChallengeDetailViewState.Success(it.value)
                        }
                    }
                }
        }
        return stateFlow
    }
}
