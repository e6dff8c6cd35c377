/*
 * Sends one analytics event through the use case and exposes its outcome as a state flow that
 * moves from Loading to Success or Failure.
 */
package com.qp.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.usecase.common.AnalyticsEventUseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.presentation.viewstate.AnalyticEventViewState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CommonViewModel(private val analyticsEventUseCase: AnalyticsEventUseCase) : ViewModel() {

    /**
     * Each event gets its own flow and coroutine in viewModelScope, so events fired back to back
     * are sent independently and none cancels another; collection stops when the ViewModel is
     * cleared.
     */
    fun analyticEvent(request: AnalyticsEventsRequest): MutableStateFlow<AnalyticEventViewState> {
        val analyticsEvents = MutableStateFlow<AnalyticEventViewState>(AnalyticEventViewState.Initial)
        analyticsEvents.value = AnalyticEventViewState.Loading
        viewModelScope.launch {
            val resultFlow = analyticsEventUseCase.execute(request)
            resultFlow.collect { api ->
                when (api) {
                    is ResultFromApi.Success -> {
                        analyticsEvents.value = AnalyticEventViewState.Success(api.value)
                    }
                    is ResultFromApi.Failure -> {
                        analyticsEvents.value = AnalyticEventViewState.Failure(api.exception)
                    }
                }
            }
        }
        return analyticsEvents
    }
}
