/*
 * Declares the Koin module that builds the profile screens' view models and analytics helper; each
 * get() is resolved by parameter type from the loaded Koin graph when an instance is requested, so
 * every dependency must be declared in some loaded module.
 */
@file:JvmName("ProfileModuleKt")

package com.qp.profile.di

import com.qp.profile.analytics.ProfileAnalyticsInteractor
import com.qp.profile.viewmodel.BlockedAccountViewModel
import com.qp.profile.viewmodel.ChangePasswordViewModel
import com.qp.profile.viewmodel.DeleteAccountViewModel
import com.qp.profile.viewmodel.EditProfileViewModel
import com.qp.profile.viewmodel.FollowerViewModel
import com.qp.profile.viewmodel.FollowingViewModel
import com.qp.profile.viewmodel.ForgotPasswordViewModel
import com.qp.profile.viewmodel.ReportUserOptionViewModel
import com.qp.profile.viewmodel.TimelineProfileInteractionViewModel
import com.qp.profile.viewmodel.UserProfileViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val profileModule = module {
    // viewModel definitions are created through Android's ViewModel store, so an owner keeps one
    // instance across configuration changes; the explicit type argument registers the same type
    // the lambda returns.
    viewModel<UserProfileViewModel> {
        UserProfileViewModel(get(), get(), get(), get(), get(), get(), get())
    }
    viewModel<FollowingViewModel> {
        FollowingViewModel(get(), get())
    }
    viewModel<FollowerViewModel> {
        FollowerViewModel(get(), get(), get())
    }
    viewModel { ChangePasswordViewModel(get(), get(), get()) }
    viewModel { ForgotPasswordViewModel(get()) }
    viewModel { EditProfileViewModel(get(), get(), get(), get()) }
    viewModel { TimelineProfileInteractionViewModel(get(), get()) }
    viewModel { BlockedAccountViewModel(get(), get(), get()) }
    viewModel { ReportUserOptionViewModel(get()) }
    viewModel {
        DeleteAccountViewModel(get(), get(), get(), get(), get(), get(), get())
    }
    // factory builds a new interactor on every injection instead of sharing one.
    factory { ProfileAnalyticsInteractor() }
}
