/*
 * Koin module of the discover screens: DiscoverViewModel, AllCategoriesViewModel, the rail view
 * model of QPWidget (named "widget_viewModel") and DiscoverAnalyticsInteractor.
 */
package com.qp.discover.di

import com.qp.discover.analytics.DiscoverAnalyticsInteractor
import com.qp.discover.viewModel.AllCategoriesViewModel
import com.qp.discover.viewModel.DiscoverViewModel
import com.qp.discover.viewModel.WidgetRailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val discoverModules = module {
    viewModel {
        DiscoverViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModel { AllCategoriesViewModel(get()) }
    viewModel(named("widget_viewModel")) { WidgetRailViewModel(get()) }
    // factory gives a new interactor on every request.
    factory { DiscoverAnalyticsInteractor() }
}
