/*
 * Registers the notification feature's Koin bindings: two view models whose use cases are resolved
 * with get(), and the analytics interactor.
 */
package com.qp.notification.di

import com.qp.notification.analytics.NotificationAnalyticsInteractor
import com.qp.notification.viewModel.NotificationDetailsViewModel
import com.qp.notification.viewModel.NotificationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val notificationModule = module {

    viewModel {
        // The two unnamed get() arguments are resolved by their parameter types from the Koin
        // graph.
        NotificationViewModel(
            notificationUseCase = get(),
            get(),
            get()
        )
    }
    viewModel {
        NotificationDetailsViewModel(
            notificationDetailsUseCase = get(),
            postCommentUseCase = get(),
            likePostUseCase = get()
        )
    }

    // A factory gives a new interactor on every request instead of a shared one.
    factory {
        NotificationAnalyticsInteractor()
    }
}
