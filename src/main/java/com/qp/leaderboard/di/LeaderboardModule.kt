/*
 * Koin module that provides the leaderboard view model and its analytics interactor.
 */
package com.qp.leaderboard.di

import com.qp.leaderboard.analytics.LeaderBoardAnalyticsInteractor
import com.qp.leaderboard.viewModel.LeaderBoardViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val leaderboardModule = module {
    viewModel { LeaderBoardViewModel(get(), get()) }
    // A factory creates a new interactor every time one is injected.
    factory { LeaderBoardAnalyticsInteractor() }
}
