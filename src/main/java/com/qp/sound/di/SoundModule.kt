/*
 * Registers the sound screen's Koin bindings: one view model built from two injected use cases,
 * and an analytics interactor.
 */
package com.qp.sound.di

import com.qp.sound.analytics.SoundAnalyticsInteractor
import com.qp.sound.viewmodel.SoundDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val soundModule = module(override = false, createdAtStart = false) {
    viewModel { SoundDetailViewModel(detailUseCase = get(), videoUseCase = get()) }
    // Declared as a factory, so each injection gets a new interactor instead of a shared one.
    factory { SoundAnalyticsInteractor() }
}
