/*
 * Registers the app's use cases in Koin's dependency graph so callers can obtain each one by its
 * declared type. Every definition is a factory whose lambda calls get() once, resolving the single
 * constructor argument by its inferred parameter type from the modules loaded alongside this list.
 * Because these are factories, each injection or lookup constructs a new object, so this module
 * never shares a use case instance between callers. The list must be started together with modules
 * that define every dependency, otherwise resolution fails when that use case is first requested.
 */
package com.app.usecase.di

import com.app.usecase.creator.InsertDraftVideoUseCase
import com.app.usecase.creator.UpdateDraftVideoUseCase
import com.app.usecase.discover.FreshArrivalUseCase
import com.app.usecase.discover.FreshArrivalUseCaseImpl
import com.app.usecase.feed.FollowingFeedUseCase
import com.app.usecase.feed.FollowingFeedUseCaseImpl
import com.app.usecase.feed.HashtagDetailVideoUseCase
import com.app.usecase.feed.TimelineVideoUseCase
import com.app.usecase.feed.TimelineVideoUseCaseImpl
import com.app.usecase.feed.VideoDetailUseCase
import com.app.usecase.feed.VideoDetailUseCaseImpl
import com.app.usecase.feed.comment.DeleteCommentUseCase
import com.app.usecase.feed.comment.DeleteCommentUseCaseImpl
import com.app.usecase.feed.comment.EditCommentUseCase
import com.app.usecase.feed.comment.EditCommentUseCaseImpl
import com.app.usecase.feed.config.ConfigUseCase
import com.app.usecase.feed.config.ConfigUseCaseImpl
import com.app.usecase.feed.database.ClearFollowingFeedDataUseCase
import com.app.usecase.feed.report.HashtagDetailVideoUseCaseImpl
import com.app.usecase.feed.report.PostReportUseCase
import com.app.usecase.feed.report.PostReportUseCaseImpl
import com.app.usecase.feed.report.ReportDataUseCase
import com.app.usecase.feed.report.ReportDataUseCaseImpl
import com.app.usecase.feed.timeLine.EventActionUseCase
import com.app.usecase.feed.timeLine.EventActionUseCaseImpl
import com.app.usecase.notification.NotificationUseCase
import com.app.usecase.notification.NotificationUseCaseImpl
import com.app.usecase.profile.DraftByIdUseCase
import com.app.usecase.profile.DraftByIdUseCaseImpl
import com.app.usecase.profile.IsUserNameAvailableUseCase
import com.app.usecase.profile.IsUserNameAvailableUseCaseImpl
import com.app.usecase.profile.ProfileDraftVideoUseCase
import com.app.usecase.profile.ProfileDraftVideoUseCaseImpl
import com.app.usecase.profile.ProfileRemoveDraftVideoUseCase
import com.app.usecase.profile.TimelineUserDetailsUseCase
import com.app.usecase.profile.TimelineUserDetailsUseCaseImpl
import com.app.usecase.profile.TimelineVideoListUseCase
import com.app.usecase.profile.TimelineVideoListUseCaseImpl
import com.app.usecase.profile.UserDetailsUseCase
import com.app.usecase.profile.UserDetailsUseCaseImpl
import com.app.usecase.profile.UserFollowUseCase
import com.app.usecase.profile.UserFollowUseCaseImpl
import com.app.usecase.profile.UserFollowersUseCase
import com.app.usecase.profile.UserFollowersUseCaseImpl
import com.app.usecase.profile.UserFollowingsUseCase
import com.app.usecase.profile.UserFollowingsUseCaseImpl
import com.app.usecase.profile.UserVideosUseCase
import com.app.usecase.profile.UserVideosUseCaseImpl
import com.app.usecase.profile.deletePost.DeletePostUseCase
import com.app.usecase.profile.deletePost.DeletePostUseCaseImpl
import com.app.usecase.sign.forgotPassword.ForgotPasswordUseCase
import com.app.usecase.sign.forgotPassword.ForgotPasswordUseCaseImpl
import com.app.usecase.sign.signIn.SignInUseCase
import com.app.usecase.sign.signIn.SignInUseCaseImpl
import com.app.usecase.sign.signup.SignUpUseCase
import com.app.usecase.sign.signup.SignUpUseCaseImpl
import com.app.usecase.sign.social.SocialLogInUseCase
import com.app.usecase.sign.social.SocialLogInUseCaseImpl
import com.app.usecase.user.SaveUserLoginUseCase
import com.app.usecase.userverification.UserValidationUseCase
import com.app.usecase.userverification.UserValidationUseCaseImpl
import com.app.usecase.utils.DownloadServiceUseCase
import com.app.usecase.utils.DownloadServiceUseCaseImpl
import org.koin.dsl.module

// Koin factories that build each use case from the repository it needs, resolved through the scope.
val useCaseModules = listOf(module {
    // signIn
    factory<SignInUseCase> { SignInUseCaseImpl(get()) }
    //signUp
    factory<SignUpUseCase> { SignUpUseCaseImpl(get()) }

    // SaveUserLoginUseCase is a concrete class registered under its own type, so callers request
    // the class itself and there is no interface here behind which a different implementation
    // could be bound.
    factory<SaveUserLoginUseCase> { SaveUserLoginUseCase(get()) }

    factory<UserValidationUseCase> { UserValidationUseCaseImpl(get()) }
    factory<ForgotPasswordUseCase> { ForgotPasswordUseCaseImpl(get()) }
    factory<FreshArrivalUseCase> { FreshArrivalUseCaseImpl(get()) }
    // Like the login-saving entry, InsertDraftVideoUseCase is bound to its own class rather than
    // to an interface backed by a separate Impl.
    factory<InsertDraftVideoUseCase> { InsertDraftVideoUseCase(get()) }
    factory<SocialLogInUseCase> { SocialLogInUseCaseImpl(get()) }
    factory<VideoDetailUseCase> { VideoDetailUseCaseImpl(get()) }
    factory<FollowingFeedUseCase> { FollowingFeedUseCaseImpl(get()) }
    factory<ConfigUseCase> { ConfigUseCaseImpl(get()) }
    factory<EventActionUseCase> { EventActionUseCaseImpl(get()) }

    // Bound to its own concrete class; every request builds a fresh instance, so calling code
    // cannot rely on state kept from an earlier injection of this use case.
    factory<ClearFollowingFeedDataUseCase> { ClearFollowingFeedDataUseCase(get()) }

    // get Draft
    factory<ProfileDraftVideoUseCase> { ProfileDraftVideoUseCaseImpl(get()) }
    // Both draft-changing use cases here are concrete classes bound to their own types, unlike
    // ProfileDraftVideoUseCase just above, which is requested through its interface.
    factory<UpdateDraftVideoUseCase> { UpdateDraftVideoUseCase(get()) }
    factory<ProfileRemoveDraftVideoUseCase> { ProfileRemoveDraftVideoUseCase(get()) }
    // DownloadServiceUseCase comes from the utils package but is registered in this same module,
    // so its dependency must also be resolvable from the graph these modules are started with.
    factory<DownloadServiceUseCase> { DownloadServiceUseCaseImpl(get()) }

    factory<DraftByIdUseCase> { DraftByIdUseCaseImpl(get()) }

    factory<IsUserNameAvailableUseCase> { IsUserNameAvailableUseCaseImpl(get()) }
    factory<DeletePostUseCase> { DeletePostUseCaseImpl(get()) }

// user Profile
    factory<UserDetailsUseCase> { UserDetailsUseCaseImpl(get()) }
    factory<UserVideosUseCase> { UserVideosUseCaseImpl(get()) }
    factory<UserFollowersUseCase> { UserFollowersUseCaseImpl(get()) }
    factory<UserFollowingsUseCase> { UserFollowingsUseCaseImpl(get()) }
    factory<UserFollowUseCase> { UserFollowUseCaseImpl(get()) }
    // The interface type is declared in the feed package while its implementation class is
    // imported from the report package; callers request the type given in the angle brackets,
    // whatever package the Impl lives in.
    factory<HashtagDetailVideoUseCase> { HashtagDetailVideoUseCaseImpl(get()) }

    //Comment
    factory<DeleteCommentUseCase> { DeleteCommentUseCaseImpl(get()) }
    factory<EditCommentUseCase> { EditCommentUseCaseImpl(get()) }

    // report
    factory<ReportDataUseCase> { ReportDataUseCaseImpl(get()) }
    factory<PostReportUseCase> { PostReportUseCaseImpl(get()) }

    // The three timeline use cases are resolved independently, and each get() is matched to its
    // own constructor parameter type.
    factory<TimelineVideoUseCase> { TimelineVideoUseCaseImpl(get()) }
    factory<TimelineUserDetailsUseCase> { TimelineUserDetailsUseCaseImpl(get()) }
    factory<TimelineVideoListUseCase> { TimelineVideoListUseCaseImpl(get()) }

    // Declaration order inside the module does not affect resolution, since Koin looks definitions
    // up by type when they are requested, so new entries can be added anywhere in this block.
    factory<NotificationUseCase> { NotificationUseCaseImpl(get()) }
})
