/*
 * Declares the Koin module that builds the creator feature's view models and its analytics helper,
 * with every use case resolved by type from definitions elsewhere. Koin resolves lazily, so a use
 * case without a definition makes the matching get call fail when its view model is first
 * requested, not at startup.
 */
package com.qp.creator.di

import com.app.usecase.common.AnalyticsEventUseCase
import com.app.usecase.creator.AutoSuggestionUseCase
import com.app.usecase.creator.CategoryListUseCase
import com.app.usecase.creator.InsertDraftVideoUseCase
import com.app.usecase.creator.MusicListUseCase
import com.app.usecase.creator.S3UrlUseCase
import com.app.usecase.creator.StickersListUseCase
import com.app.usecase.creator.TagFriendUseCase
import com.app.usecase.creator.UpdateDraftVideoUseCase
import com.app.usecase.creator.UploadVideoOnSignedUrlUseCase
import com.app.usecase.creator.UploadVideoUseCase
import com.app.usecase.profile.ProfileRemoveDraftVideoUseCase
import com.app.usecase.profile.TermsConditionUseCase
import com.qp.creator.analytics.CreatorAnalyticsInteractor
import com.qp.creator.viewModel.EditCoverViewModel
import com.qp.creator.viewModel.MusicViewModel
import com.qp.creator.viewModel.PostVideoViewModel
import com.qp.creator.viewModel.StickersViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val creatorModule = module {
    viewModel { MusicViewModel(get<MusicListUseCase>(), get<AnalyticsEventUseCase>()) }
    viewModel {
        // get<T>() resolves by type alone, so the order of these arguments must match
        // PostVideoViewModel's constructor, and each type can stand for only one definition.
        PostVideoViewModel(
            get<CategoryListUseCase>(),
            get<S3UrlUseCase>(),
            get<UploadVideoUseCase>(),
            get<TagFriendUseCase>(),
            get<TermsConditionUseCase>(),
            get<AutoSuggestionUseCase>(),
            get<UploadVideoOnSignedUrlUseCase>(),
            get<InsertDraftVideoUseCase>(),
            get<UpdateDraftVideoUseCase>(),
            get<ProfileRemoveDraftVideoUseCase>(),
            get<AnalyticsEventUseCase>()
        )
    }
    viewModel { StickersViewModel(get<StickersListUseCase>()) }
    viewModel { EditCoverViewModel() }
    // Unlike the viewModel entries, factory builds a new CreatorAnalyticsInteractor on every
    // injection and doesn't tie it to any ViewModel lifecycle.
    factory { CreatorAnalyticsInteractor() }
}
