/*
 * Declares the Koin definitions for the signup feature: four view models whose constructor
 * arguments are each resolved from the Koin graph with get(), plus a factory for
 * SignupAnalyticsInteractor. Because the interactor is a factory, every injection creates a new
 * instance.
 */
package com.qp.signup.di

import com.qp.signup.analytics.SignupAnalyticsInteractor
import com.qp.signup.viewModel.ForgotPasswordViewModel
import com.qp.signup.viewModel.SignInViewModel
import com.qp.signup.viewModel.SignUpViewModel
import com.qp.signup.viewModel.ValidationEmailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Wrapped in a list so it can be loaded together with other module lists; a get() for a type that
 * no loaded module defines fails when that view model is created.
 */
val signupModules: List<Module> = listOf(
    module {

        // Arguments are passed by name, so reordering constructor parameters is harmless, but
        // adding a parameter needs a matching get() line here.
        viewModel {
            SignInViewModel(
                signInUseCase = get(),
                saveAccessTokenUseCase = get(),
                saveUserDataUseCase = get(),
                socialLogInUseCase = get(),
                saveUserLoginUseCase = get(),
                saveBlockUserByIdListUseCase = get(),
                saveBlockUserIdListUseCase = get(),
                configUseCase = get(),
                saveUserRefreshTokenUseCase = get()
            )
        }
        viewModel {
            SignUpViewModel(
                signUpUseCase = get(),
                signInUseCase = get(),
                saveGuestTokenUseCase = get(),
                saveUserDataUseCase = get(),
                socialLogInUseCase = get(),
                saveAccessTokenUseCase = get(),
                saveUserLoginUseCase = get(),
                saveBlockUserByIdListUseCase = get(),
                saveBlockUserIdListUseCase = get(),
                suggestedUserNameUseCase = get(),
                isUserNameAvailableUseCase = get(),
                saveUserRefreshTokenUseCase = get()
            )
        }

        viewModel {
            ForgotPasswordViewModel(
                forgotPasswordUseCase = get()
            )
        }

        // Takes one dependency, unlike the larger sign-in and sign-up view models above it.
        viewModel {
            ValidationEmailViewModel(validationEmailUseCase = get())
        }

        // Registering Analytics Interactor
        factory { SignupAnalyticsInteractor() }
    }
)
