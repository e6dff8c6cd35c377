/*
 * Registers the feed screens' objects with Koin so they can be built on demand. FeedViewModel and
 * TimelineViewModel are declared as ViewModel definitions whose constructor arguments are each
 * filled by get(), which resolves every use case from definitions registered in other Koin
 * modules. FeedAnalyticsInteractor is offered as a factory. This module must be loaded together
 * with the modules that declare the use cases, or building either ViewModel fails.
 */
package com.qp.feed.di

import com.app.usecase.challengeDetail.ChallengeDetailUseCase
import com.app.usecase.common.AnalyticsEventUseCase
import com.app.usecase.creator.CheckRepostVideoUseCase
import com.app.usecase.creator.UploadVideoUseCase
import com.app.usecase.curation.CurationByIdUseCase
import com.app.usecase.curation.CurationUseCase
import com.app.usecase.discover.AllVideosUseCase
import com.app.usecase.discover.CategoryWiseVideoUseCase
import com.app.usecase.discover.FreshArrivalUseCase
import com.app.usecase.feed.BlockedUserListUseCase
import com.app.usecase.feed.CarouselFeedUseCase
import com.app.usecase.feed.ClientTokenVerifyUseCase
import com.app.usecase.feed.FeedVideoUseCase
import com.app.usecase.feed.FollowingFeedUseCase
import com.app.usecase.feed.HashtagDetailVideoUseCase
import com.app.usecase.feed.MetaIdsUseCase
import com.app.usecase.feed.TimelineVideoUseCase
import com.app.usecase.feed.TopProfileUseCase
import com.app.usecase.feed.VideoDetailUseCase
import com.app.usecase.feed.comment.PostCommentUseCase
import com.app.usecase.feed.database.AvailableReadUseCase
import com.app.usecase.feed.database.ClearFeedDataUseCase
import com.app.usecase.feed.database.FeedDataUseCase
import com.app.usecase.feed.database.InsertFeedDataUseCase
import com.app.usecase.feed.database.ReadFeedUseCase
import com.app.usecase.feed.like.VideoLikeListUseCase
import com.app.usecase.feed.timeLine.EventActionUseCase
import com.app.usecase.feed.timeLine.MetaInfoUseCase
import com.app.usecase.feed.timeLine.ProductEventUseCase
import com.app.usecase.profile.DraftByIdUseCase
import com.app.usecase.profile.SaveBlockUserByIdListUseCase
import com.app.usecase.profile.SaveBlockUserIdListUseCase
import com.app.usecase.profile.TimelineVideoListUseCase
import com.app.usecase.profile.UserFollowUseCase
import com.app.usecase.user.SaveAccessTokenUseCase
import com.app.usecase.user.SaveCreatorCoachMarkUseCase
import com.app.usecase.user.SaveSwipeCoachMarkUseCase
import com.app.usecase.user.SaveUserDataUseCase
import com.app.usecase.utils.DownloadServiceUseCase
import com.qp.feed.viewmodel.FeedViewModel
import com.qp.feed.viewmodel.TimelineViewModel
import com.qp.presentation.analytics.FeedAnalyticsInteractor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin resolves lazily, so a missing use-case definition does not fail when this module is loaded.
 * It fails only when one of these ViewModels is first requested.
 */
val feedModule: Module = module {

    // A viewModel definition ties each instance to an Android ViewModelStore owner. The same
    // instance survives configuration changes, and each owner gets its own.
    viewModel {
        // Because every argument is named, each get() infers its type from the parameter, so the
        // order here is free. Each parameter type still needs exactly one matching definition, and
        // duplicates or gaps throw when the ViewModel is resolved.
        FeedViewModel(
            topProfileUseCase = get(), feedVideoUseCase = get(), videoLikeListUseCase = get(),
            downloadServiceUseCase = get(),
            eventActionUseCase = get(), postCommentUseCase = get(), clientTokenVerifyUseCase = get(),
            saveAccessTokenUseCase = get(), saveUserDataUseCase = get(), curationUseCase = get(),
            blockedUserListUseCase = get(), saveBlockUserIdListUseCase = get(),
            saveBlockUserByIdListUseCase = get(), saveSwipeCoachMarkUseCase = get(),
            saveCreatorCoachMarkUseCase = get(), userFollowUseCase = get(), metaIdsUseCase = get(),
            insertFeedDataUseCase = get(), feedDataUseCase = get(),
            availableReadUseCase = get(), readFeedUseCase = get(), clearFeedDataUseCase = get(),
            productEventUseCase = get(), analyticsEventUseCase = get(), videoDetailUseCase = get(),
            carouselFeedUseCase = get(), uploadVideoUseCase = get(),
            checkRepostVideoUseCase = get(), followingFeedUseCase = get(), draftByIdUseCase = get()
        )
    }

    viewModel {
        // Several types here are also injected into FeedViewModel, such as videoDetailUseCase,
        // downloadServiceUseCase and analyticsEventUseCase. Both ViewModels receive one shared
        // object only if that type is declared as single rather than factory.
        TimelineViewModel(
            timelineVideoUseCase = get(),
            freshArrivalUseCase = get(),
            allVideosUseCase = get(),
            categoryWiseVideoUseCase = get(),
            challengeDetailUseCase = get(),
            hashtagDetailVideoUseCase = get(),
            videoDetailUseCase = get(),
            videoLikeListUseCase = get(),
            downloadServiceUseCase = get(),
            eventActionUseCase = get(),
            curationByIdUseCase = get(),
            userFollowUseCase = get(),
            timelineVideoListUseCase = get(),
            metaInfoUseCase = get(),
            productEventUseCase = get(),
            analyticsEventUseCase = get()
        )
    }

    // A factory builds a new FeedAnalyticsInteractor on every get(), and its constructor takes no
    // dependencies.
    factory { FeedAnalyticsInteractor() }

}
