/*
 * Registers ValidationViewModel with Koin, which fills each of its nineteen constructor arguments
 * by type.
 */
package com.qp.validation.di

import com.qp.validation.viewmodel.ValidationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val userValidationModule = module {
    viewModel {
        // Each get() needs a matching Koin definition, or creating the view model fails.
        ValidationViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
