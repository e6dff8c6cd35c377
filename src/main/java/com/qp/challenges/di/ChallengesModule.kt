/*
 * Registers ChallengeViewModel with Koin, resolving its two constructor arguments via get(), and
 * provides a new ChallengesAnalyticsInteractor per request.
 */
package com.qp.challenges.di

import com.qp.challenges.analytics.ChallengesAnalyticsInteractor
import com.qp.challenges.viewModel.ChallengeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val challengesModule =
    module {
        viewModel {
            ChallengeViewModel(
                get(), get()
            )
        }
        factory { ChallengesAnalyticsInteractor() }

    }
