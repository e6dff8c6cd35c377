/*
 * Runs leaderboard loads and analytics-event sends in the ViewModel's coroutine scope and gives
 * each caller its own state flow. Each method creates a MutableStateFlow and sets it to Loading.
 * It then launches collection of the use case's flow into a collector that writes Success or
 * Failure into that same flow, and returns the flow at once.
 */
package com.qp.leaderboard.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.usecase.common.AnalyticsEventUseCase
import com.app.usecase.leaderboard.LeaderBoardUseCase
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.domain.entities.leaderboard.LeaderboardParams
import com.qp.leaderboard.viewState.LeaderboardViewState
import com.qp.presentation.viewstate.AnalyticEventViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LeaderBoardViewModel(
    private val leaderBoardUseCase: LeaderBoardUseCase,
    private val analyticsEventUseCase: AnalyticsEventUseCase
) : ViewModel() {

    fun analyticEvent(request: AnalyticsEventsRequest): MutableStateFlow<AnalyticEventViewState> {
        val dashboardState = MutableStateFlow<AnalyticEventViewState>(AnalyticEventViewState.Initial)
        // Initial is replaced by Loading before the flow is returned, so callers first observe
        // Loading, and every call gets a separate flow.
        dashboardState.value = AnalyticEventViewState.Loading
        viewModelScope.launch {
            analyticsEventUseCase.execute(request).collect(AnalyticEventCollector(dashboardState))

        }
        return dashboardState
    }

    fun getLeaderBoard(params: LeaderboardParams): MutableStateFlow<LeaderboardViewState> {
        val dashboardState = MutableStateFlow<LeaderboardViewState>(LeaderboardViewState.Initial)
        dashboardState.value = LeaderboardViewState.Loading
        viewModelScope.launch {
            leaderBoardUseCase.execute(params).collect(LeaderboardCollector(dashboardState))

        }
        return dashboardState
    }

}
