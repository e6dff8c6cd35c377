/*
 * Registers the home feature's Koin bindings, building HomeViewModel from the FCM token and
 * analytics event use cases resolved from the container.
 */
package com.qp.di

import com.app.usecase.common.AnalyticsEventUseCase
import com.app.usecase.fcm.FirebaseTokenUseCase
import com.qp.analytics.HomeAnalyticsInteractor
import com.qp.viewModel.HomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val homeModules = listOf(
    module {

        viewModel {
            HomeViewModel(
                get<FirebaseTokenUseCase>(),
                get<AnalyticsEventUseCase>()
            )
        }
        // factory hands out a new HomeAnalyticsInteractor on every injection instead of one shared
        // instance.
        factory {
            HomeAnalyticsInteractor()
        }
    }
)
