/*
 * Declares the Koin module for the presentation layer. It holds one shared image fetcher under a
 * qualifier, view models created through Koin's viewModel definition, and a factory for the
 * analytics interactor. Each constructor argument comes from get(), by explicit type or by
 * inference from the parameter, so every use case used here must be registered in some loaded
 * module. If one is not, Koin fails when that object is first created, not when the module loads.
 */
package com.qp.presentation.di

import com.app.usecase.common.AnalyticsEventUseCase
import com.app.usecase.feed.VideoDetailUseCase
import com.app.usecase.feed.comment.CommentByIdUseCase
import com.app.usecase.feed.comment.CommentListUseCase
import com.app.usecase.feed.comment.CommentReplyListUseCase
import com.app.usecase.feed.comment.DeleteCommentUseCase
import com.app.usecase.feed.comment.EditCommentUseCase
import com.app.usecase.feed.comment.PostCommentUseCase
import com.app.usecase.feed.like.VideoLikeListUseCase
import com.app.usecase.feed.report.PostReportUseCase
import com.app.usecase.feed.report.ReportDataUseCase
import com.app.usecase.feed.subFeed.SubFeedUseCase
import com.app.usecase.feed.timeLine.EventActionUseCase
import com.app.usecase.profile.BlockUserUseCase
import com.app.usecase.profile.ReportResUseCase
import com.app.usecase.profile.SaveBlockUserIdListUseCase
import com.app.usecase.profile.UserFollowUseCase
import com.app.usecase.utils.DownloadServiceUseCase
import com.facebook.imagepipeline.core.DefaultExecutorSupplier
import com.qp.presentation.analytics.CommonAnalyticsInteractor
import com.qp.presentation.networkImage.fetcher.FrescoImageFetcher
import com.qp.presentation.networkImage.fetcher.ImageFetcher
import com.qp.presentation.player.viewmodel.SubFeedViewModel
import com.qp.presentation.view_models.LogoutViewModel
import com.qp.presentation.viewmodels.AboutUsViewModel
import com.qp.presentation.viewmodels.CommentViewModel
import com.qp.presentation.viewmodels.CommonViewModel
import com.qp.presentation.viewmodels.ReportCommentOptionViewModel
import com.qp.presentation.viewmodels.ReportVideoViewModel
import com.qp.presentation.viewstate.VideoDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val presentationUiModule = module {
    // Registered once under the "fresco" qualifier, so callers must ask for ImageFetcher with that
    // same name to receive this instance.
    single<ImageFetcher>(named("fresco")) {
        // A supplier is built here and only its background-task executor is passed to the fetcher;
        // the supplier itself is not kept.
        val executor = DefaultExecutorSupplier(1).forBackgroundTasks()
        FrescoImageFetcher(executor)
    }
    // All six arguments are inferred from the constructor's parameter types, so their order must
    // follow that signature.
    viewModel { LogoutViewModel(get(), get(), get(), get(),get(),get()) }
    viewModel {

        // Named arguments bind each resolved dependency to its parameter regardless of position.
        AboutUsViewModel(
            aboutUsUseCase = get(), privacyPolicyUseCase = get(), termsConditionUseCase = get()
        )
    }

    // The final untyped get() is resolved from the type of the constructor's last parameter.
    viewModel {
        SubFeedViewModel(
            get<SubFeedUseCase>(),
            get<VideoLikeListUseCase>(),
            get<EventActionUseCase>(),
            get<DownloadServiceUseCase>(), get<UserFollowUseCase>(), get()
        )
    }

    // Ten dependencies are passed in constructor order; the last one is inferred from its
    // parameter type.
    viewModel {
        VideoDetailViewModel(
            get<VideoDetailUseCase>(),
            get<PostCommentUseCase>(),
            get<VideoLikeListUseCase>(),
            get<DownloadServiceUseCase>(),
            get<EventActionUseCase>(),
            get<BlockUserUseCase>(),
            get<SaveBlockUserIdListUseCase>(), get<CommentReplyListUseCase>(),
            get<UserFollowUseCase>(), get()
        )
    }

    viewModel {
        CommentViewModel(
            get<CommentListUseCase>(),
            get<PostCommentUseCase>(),
            get<EditCommentUseCase>(),
            get<DeleteCommentUseCase>(),
            get<CommentReplyListUseCase>(),
            get<EventActionUseCase>(),
            get<BlockUserUseCase>(),
            get<SaveBlockUserIdListUseCase>(),
            get<CommentByIdUseCase>()
        )

    }

    viewModel {
        ReportVideoViewModel(get<ReportDataUseCase>(), get<PostReportUseCase>())
    }


    viewModel {
        ReportCommentOptionViewModel(get<ReportResUseCase>())
    }

    viewModel {
        CommonViewModel(get<AnalyticsEventUseCase>())
    }


    // A factory gives a new CommonAnalyticsInteractor on every request, unlike the single above,
    // and takes no dependencies.
    factory {
        CommonAnalyticsInteractor()
    }
}
