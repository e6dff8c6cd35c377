/*
 * Koin module that supplies HashtagDetailViewModel, built from the two hashtag detail use cases
 * and the analytics use case, plus HashtagAnalyticsInteractor.
 */
package com.qp.hashtag.di

import com.app.usecase.common.AnalyticsEventUseCase
import com.app.usecase.hashtagDetail.HashtagDetailUseCase
import com.app.usecase.hashtagDetail.HashtagDetailsVideosUseCase
import com.qp.hashtag.analytics.HashtagAnalyticsInteractor
import com.qp.hashtag.viewModel.HashtagDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val hashtagModule = module {
    viewModel {
        HashtagDetailViewModel(get<HashtagDetailUseCase>(), get<HashtagDetailsVideosUseCase>(), get<AnalyticsEventUseCase>())
    }
    // factory gives a new interactor on every request.
    factory { HashtagAnalyticsInteractor() }
}
