/*
 * Registers the app's use cases with Koin so that screens can inject them by interface. Each
 * definition builds one implementation around a single repository that it looks up in the
 * container. The repository definitions come from `dataModules`. `useCaseModules` puts those in
 * front of one module that holds every use-case factory, so loading the list gives a use case
 * everything it needs. Repositories are looked up only when a use case is requested, so a missing
 * repository definition fails at that request, not when the modules are loaded.
 */
package com.app.usecase.di

import com.app.usecase.challengeDetail.ChallengeDetailUseCase
import com.app.usecase.challengeDetail.ChallengeDetailUseCaseImpl
import com.app.usecase.common.AnalyticsEventUseCase
import com.app.usecase.common.AnalyticsEventUseCaseImpl
import com.app.usecase.creator.AutoSuggestionUseCase
import com.app.usecase.creator.AutoSuggestionUseCaseImpl
import com.app.usecase.creator.CategoryListUseCase
import com.app.usecase.creator.CategoryListUseCaseImpl
import com.app.usecase.creator.CheckRepostVideoUseCase
import com.app.usecase.creator.CheckRepostVideoUseCaseImpl
import com.app.usecase.creator.InsertDraftVideoUseCase
import com.app.usecase.creator.MusicListUseCase
import com.app.usecase.creator.MusicListUseCaseImpl
import com.app.usecase.creator.S3UrlUseCase
import com.app.usecase.creator.S3UrlUseCaseImpl
import com.app.usecase.creator.StickersListUseCase
import com.app.usecase.creator.StickersListUseCaseImpl
import com.app.usecase.creator.TagFriendUseCase
import com.app.usecase.creator.TagFriendUseCaseImpl
import com.app.usecase.creator.UpdateDraftVideoUseCase
import com.app.usecase.creator.UploadVideoOnSignedUrlUseCase
import com.app.usecase.creator.UploadVideoOnSignedUrlUseCaseImpl
import com.app.usecase.creator.UploadVideoUseCase
import com.app.usecase.creator.UploadVideoUseCaseImpl
import com.app.usecase.curation.CurationByIdUseCase
import com.app.usecase.curation.CurationByIdUseCaseImpl
import com.app.usecase.curation.CurationByIdCategoryUseCase
import com.app.usecase.curation.CurationByIdCategoryUseCaseImpl
import com.app.usecase.curation.CurationInStringUseCase
import com.app.usecase.curation.CurationInStringUseCaseImpl
import com.app.usecase.curation.CurationUseCase
import com.app.usecase.curation.CurationUseCaseImpl
import com.app.usecase.discover.AllCategoriesUseCase
import com.app.usecase.discover.AllCategoriesUseCaseImpl
import com.app.usecase.discover.AllVideosInStringUseCase
import com.app.usecase.discover.AllVideosInStringUseCaseImpl
import com.app.usecase.discover.AllVideosUseCase
import com.app.usecase.discover.AllVideosUseCaseImpl
import com.app.usecase.discover.CategoryUseCase
import com.app.usecase.discover.CategoryUseCaseImpl
import com.app.usecase.discover.CategoryWiseVideoUseCase
import com.app.usecase.discover.CategoryWiseVideoUseCaseImpl
import com.app.usecase.discover.ChallengesSearchResultUseCase
import com.app.usecase.discover.ChallengesSearchResultUseCaseImpl
import com.app.usecase.discover.ChallengesUseCase
import com.app.usecase.discover.ChallengesUseCaseImpl
import com.app.usecase.discover.FreshArrivalUseCase
import com.app.usecase.discover.FreshArrivalUseCaseImpl
import com.app.usecase.discover.GetProfileUseCase
import com.app.usecase.discover.GetProfileUseCaseImpl
import com.app.usecase.discover.HashtagSearchUseCase
import com.app.usecase.discover.HashtagSearchUseCaseImpl
import com.app.usecase.discover.HashtagUseCase
import com.app.usecase.discover.HashtagUseCaseImpl
import com.app.usecase.discover.SoundsSearchUseCase
import com.app.usecase.discover.SoundsSearchUseCaseImpl
import com.app.usecase.dm.ChatUseCase
import com.app.usecase.dm.ChatUseCaseImpl
import com.app.usecase.dm.DMConnectUseCase
import com.app.usecase.dm.DMDisconnectUseCase
import com.app.usecase.dm.DMIsActiveUseCase
import com.app.usecase.dm.DMSendMessageUseCase
import com.app.usecase.dm.DeleteMessageUseCase
import com.app.usecase.dm.DeleteMessageUseCaseImpl
import com.app.usecase.dm.DirectMessageListUseCase
import com.app.usecase.dm.DirectMessageListUseCaseImpl
import com.app.usecase.dm.MessageReadUseCase
import com.app.usecase.dm.MessageReadUseCaseImpl
import com.app.usecase.fcm.FirebaseTokenUseCase
import com.app.usecase.fcm.FirebaseTokenUseCaseImpl
import com.app.usecase.feed.BlockedUserListUseCase
import com.app.usecase.feed.BlockedUserListUseCaseImpl
import com.app.usecase.feed.CarouselFeedUseCase
import com.app.usecase.feed.CarouselFeedUseCaseImpl
import com.app.usecase.feed.ClientTokenVerifyUseCase
import com.app.usecase.feed.ClientTokenVerifyUseCaseImpl
import com.app.usecase.feed.FeedVideoUseCase
import com.app.usecase.feed.FeedVideoUseCaseImpl
import com.app.usecase.feed.FollowingFeedUseCase
import com.app.usecase.feed.FollowingFeedUseCaseImpl
import com.app.usecase.feed.HashtagDetailVideoUseCase
import com.app.usecase.feed.MetaIdsUseCase
import com.app.usecase.feed.MetaIdsUseCaseImpl
import com.app.usecase.feed.TimelineVideoUseCase
import com.app.usecase.feed.TimelineVideoUseCaseImpl
import com.app.usecase.feed.TopProfileUseCase
import com.app.usecase.feed.TopProfileUseCaseImpl
import com.app.usecase.feed.VideoDetailUseCase
import com.app.usecase.feed.VideoDetailUseCaseImpl
import com.app.usecase.feed.VideoRecentInStringUseCase
import com.app.usecase.feed.VideoRecentInStringUseCaseImpl
import com.app.usecase.feed.VideoRecentUseCase
import com.app.usecase.feed.VideoRecentUseCaseImpl
import com.app.usecase.feed.comment.CommentByIdUseCase
import com.app.usecase.feed.comment.CommentByIdUseCaseImpl
import com.app.usecase.feed.comment.CommentListUseCase
import com.app.usecase.feed.comment.CommentListUseCaseImpl
import com.app.usecase.feed.comment.CommentReplyListUseCase
import com.app.usecase.feed.comment.CommentReplyListUseCaseImpl
import com.app.usecase.feed.comment.DeleteCommentUseCase
import com.app.usecase.feed.comment.DeleteCommentUseCaseImpl
import com.app.usecase.feed.comment.EditCommentUseCase
import com.app.usecase.feed.comment.EditCommentUseCaseImpl
import com.app.usecase.feed.config.ConfigUseCase
import com.app.usecase.feed.config.ConfigUseCaseImpl
import com.app.usecase.feed.database.AvailableReadUseCase
import com.app.usecase.feed.database.AvailableReadUseCaseImpl
import com.app.usecase.feed.database.ClearFeedDataUseCase
import com.app.usecase.feed.database.ClearFollowingFeedDataUseCase
import com.app.usecase.feed.database.FeedDataUseCase
import com.app.usecase.feed.database.FeedDataUseCaseImpl
import com.app.usecase.feed.database.InsertFeedDataUseCase
import com.app.usecase.feed.database.ReadFeedUseCase
import com.app.usecase.feed.like.VideoLikeListUseCase
import com.app.usecase.feed.like.VideoLikeListUseCaseImpl
import com.app.usecase.feed.report.HashtagDetailVideoUseCaseImpl
import com.app.usecase.feed.report.PostReportUseCase
import com.app.usecase.feed.report.PostReportUseCaseImpl
import com.app.usecase.feed.report.ReportDataUseCase
import com.app.usecase.feed.report.ReportDataUseCaseImpl
import com.app.usecase.feed.subFeed.SubFeedUseCase
import com.app.usecase.feed.subFeed.SubFeedUseCaseImpl
import com.app.usecase.feed.timeLine.EventActionUseCase
import com.app.usecase.feed.timeLine.EventActionUseCaseImpl
import com.app.usecase.feed.timeLine.MetaInfoInStringUseCase
import com.app.usecase.feed.timeLine.MetaInfoInStringUseCaseImpl
import com.app.usecase.feed.timeLine.MetaInfoUseCase
import com.app.usecase.feed.timeLine.MetaInfoUseCaseImpl
import com.app.usecase.feed.timeLine.ProductConversionUseCase
import com.app.usecase.feed.timeLine.ProductConversionUseCaseImpl
import com.app.usecase.feed.timeLine.ProductEventUseCase
import com.app.usecase.feed.timeLine.ProductEventUseCaseImpl
import com.app.usecase.hashtagDetail.HashtagDetailUseCase
import com.app.usecase.hashtagDetail.HashtagDetailUseCaseImpl
import com.app.usecase.hashtagDetail.HashtagDetailsVideosToStringUseCase
import com.app.usecase.hashtagDetail.HashtagDetailsVideosToStringUseCaseImpl
import com.app.usecase.hashtagDetail.HashtagDetailsVideosUseCase
import com.app.usecase.hashtagDetail.HashtagDetailsVideosUseCaseImpl
import com.app.usecase.hashtagDetail.HashtagRecentToStringUseCase
import com.app.usecase.hashtagDetail.HashtagRecentToStringUseCaseImpl
import com.app.usecase.hashtagDetail.HashtagRecentUseCase
import com.app.usecase.hashtagDetail.HashtagRecentUseCaseImpl
import com.app.usecase.leaderboard.LeaderBoardUseCase
import com.app.usecase.leaderboard.LeaderboardUseCaseImpl
import com.app.usecase.notification.IsReadNotificationUseCase
import com.app.usecase.notification.IsReadNotificationUseCaseImpl
import com.app.usecase.notification.LikePostUseCase
import com.app.usecase.notification.LikePostUseCaseImpl
import com.app.usecase.notification.NotificationDetailsUseCase
import com.app.usecase.notification.NotificationDetailsUseCaseImpl
import com.app.usecase.notification.NotificationUseCase
import com.app.usecase.notification.NotificationUseCaseImpl
import com.app.usecase.notification.PostCommentUseCase
import com.app.usecase.notification.PostCommentUseCaseImpl
import com.app.usecase.profile.AboutUsUseCase
import com.app.usecase.profile.AboutUsUseCaseImpl
import com.app.usecase.profile.BlockUserDetailUseCase
import com.app.usecase.profile.BlockUserDetailUseCaseImpl
import com.app.usecase.profile.BlockUserUseCase
import com.app.usecase.profile.BlockUserUseCaseImpl
import com.app.usecase.profile.ChangePasswordUseCase
import com.app.usecase.profile.ChangePasswordUseCaseImpl
import com.app.usecase.profile.ClearDraftVideosUseCase
import com.app.usecase.profile.DeleteAccountUseCase
import com.app.usecase.profile.DeleteAccountUseCaseImpl
import com.app.usecase.profile.DraftByIdUseCase
import com.app.usecase.profile.DraftByIdUseCaseImpl
import com.app.usecase.profile.EditProfileImageUseCase
import com.app.usecase.profile.EditProfileImageUseCaseImpl
import com.app.usecase.profile.EditProfileUseCase
import com.app.usecase.profile.EditProfileUseCaseImpl
import com.app.usecase.profile.IsUserNameAvailableUseCase
import com.app.usecase.profile.IsUserNameAvailableUseCaseImpl
import com.app.usecase.profile.PrivacyPolicyUseCase
import com.app.usecase.profile.PrivacyPolicyUseCaseImpl
import com.app.usecase.profile.ProfileDraftVideoUseCase
import com.app.usecase.profile.ProfileDraftVideoUseCaseImpl
import com.app.usecase.profile.ProfileForgotPasswordUseCase
import com.app.usecase.profile.ProfileForgotPasswordUseCaseImpl
import com.app.usecase.profile.ProfileRemoveDraftVideoUseCase
import com.app.usecase.profile.ReportResUseCase
import com.app.usecase.profile.ReportResUseCaseImpl
import com.app.usecase.profile.SaveBlockUserByIdListUseCase
import com.app.usecase.profile.SaveBlockUserIdListUseCase
import com.app.usecase.profile.SuggestedUserNameUseCase
import com.app.usecase.profile.SuggestedUserNameUseCaseImpl
import com.app.usecase.profile.TermsConditionUseCase
import com.app.usecase.profile.TermsConditionUseCaseImpl
import com.app.usecase.profile.TimelineUserDetailsUseCase
import com.app.usecase.profile.TimelineUserDetailsUseCaseImpl
import com.app.usecase.profile.TimelineVideoListToStingUseCaseImpl
import com.app.usecase.profile.TimelineVideoListToStringUseCase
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
import com.app.usecase.profile.UserVideosInStringUseCase
import com.app.usecase.profile.UserVideosInStringUseCaseImpl
import com.app.usecase.profile.UserVideosUseCase
import com.app.usecase.profile.UserVideosUseCaseImpl
import com.app.usecase.profile.deletePost.DeletePostUseCase
import com.app.usecase.profile.deletePost.DeletePostUseCaseImpl
import com.app.usecase.rewards.AllCouponsListUseCase
import com.app.usecase.rewards.AllCouponsListUseCaseImpl
import com.app.usecase.rewards.MyCouponsUseCase
import com.app.usecase.rewards.MyCouponsUseCaseImpl
import com.app.usecase.rewards.PointsHistoryUseCase
import com.app.usecase.rewards.PointsHistoryUseCaseImpl
import com.app.usecase.rewards.RedeemCouponUseCase
import com.app.usecase.rewards.RedeemCouponUseCaseImpl
import com.app.usecase.sign.forgotPassword.ForgotPasswordUseCase
import com.app.usecase.sign.forgotPassword.ForgotPasswordUseCaseImpl
import com.app.usecase.sign.signIn.SignInUseCase
import com.app.usecase.sign.signIn.SignInUseCaseImpl
import com.app.usecase.sign.signup.SignUpUseCase
import com.app.usecase.sign.signup.SignUpUseCaseImpl
import com.app.usecase.sign.social.SocialLogInUseCase
import com.app.usecase.sign.social.SocialLogInUseCaseImpl
import com.app.usecase.sign.validationEmail.ValidationEmailUseCase
import com.app.usecase.sign.validationEmail.ValidationEmailUseCaseImpl
import com.app.usecase.soundDetail.SoundDetailUseCase
import com.app.usecase.soundDetail.SoundDetailUseCaseImpl
import com.app.usecase.soundDetail.SoundVideoUseCase
import com.app.usecase.soundDetail.SoundVideoUseCaseImpl
import com.app.usecase.user.SaveAccessTokenUseCase
import com.app.usecase.user.SaveClientIdUseCase
import com.app.usecase.user.SaveCountryUseCase
import com.app.usecase.user.SaveCreatorCoachMarkUseCase
import com.app.usecase.user.SaveGuestTokenUseCase
import com.app.usecase.user.SaveLanguageUseCase
import com.app.usecase.user.SaveProjectIdentifierUseCase
import com.app.usecase.user.SaveRefreshTokenUseCase
import com.app.usecase.user.SaveSwipeCoachMarkUseCase
import com.app.usecase.user.SaveUserDataUseCase
import com.app.usecase.user.SaveUserLoginUseCase
import com.app.usecase.user.SaveUserRefreshTokenUseCase
import com.app.usecase.userverification.SdkInitializationTimeUseCase
import com.app.usecase.userverification.UserValidationUseCase
import com.app.usecase.userverification.UserValidationUseCaseImpl
import com.app.usecase.utils.DownloadServiceUseCase
import com.app.usecase.utils.DownloadServiceUseCaseImpl
import com.qp.data.di.dataModules
import com.qp.domain.repositories.BlockedAndReportedUserIdsRepository
import com.qp.domain.repositories.ChallengeDetailRepository
import com.qp.domain.repositories.CommonRepository
import com.qp.domain.repositories.CreatorRepository
import com.qp.domain.repositories.CurationRepository
import com.qp.domain.repositories.DatabaseRepository
import com.qp.domain.repositories.DirectMessageRepository
import com.qp.domain.repositories.DiscoverRepository
import com.qp.domain.repositories.FirebaseRepository
import com.qp.domain.repositories.HashtagDetailRepo
import com.qp.domain.repositories.HomeFeedRepository
import com.qp.domain.repositories.LeaderBoardRepository
import com.qp.domain.repositories.NotificationRepository
import com.qp.domain.repositories.ProfileRepository
import com.qp.domain.repositories.RewardsRepository
import com.qp.domain.repositories.SignInSignUpRepository
import com.qp.domain.repositories.SocketConnectionRepository
import com.qp.domain.repositories.SoundDetailRepository
import com.qp.domain.repositories.TokenRepository
import com.qp.domain.repositories.UploadVideoSignedUrlRepository
import com.qp.domain.repositories.UserLocalDataRepository
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * The `+` builds a new list with `dataModules` first and the use-case module last. Callers that
 * start Koin with this list get the repositories and their use cases together and never need to
 * load `dataModules` on their own.
 */
public val useCaseModules: List<Module> =
    dataModules + module { defineUseCases() }

/**
 * Written as an extension on `Module` so the definitions can be added to any module. Here they go
 * into the one built by `module { }` above. Calling it twice on the same module would declare
 * every binding twice.
 */
public fun Module.defineUseCases() {
    // `factory` creates a fresh instance on every injection, so no use case is shared or cached
    // between callers. The type argument is the lookup key. A caller must ask for the interface,
    // because the `Impl` class itself is not registered under its own type.
    factory<VideoRecentUseCase> { VideoRecentUseCaseImpl(get<HomeFeedRepository>()) }
    factory<CategoryListUseCase> { CategoryListUseCaseImpl(get<CreatorRepository>()) }
    factory<VideoRecentInStringUseCase> { VideoRecentInStringUseCaseImpl(get<HomeFeedRepository>()) }
    factory<StickersListUseCase> { StickersListUseCaseImpl(get<CreatorRepository>()) }
    factory<UploadVideoUseCase> { UploadVideoUseCaseImpl(get<CreatorRepository>()) }
    factory<AutoSuggestionUseCase> { AutoSuggestionUseCaseImpl(get<CreatorRepository>()) }
    // Unlike the other creator use cases, this one is built on `UploadVideoSignedUrlRepository`
    // rather than `CreatorRepository`. Both repositories must therefore be defined in
    // `dataModules`.
    factory<UploadVideoOnSignedUrlUseCase> { UploadVideoOnSignedUrlUseCaseImpl(get<UploadVideoSignedUrlRepository>()) }
    factory<TagFriendUseCase> { TagFriendUseCaseImpl(get<CreatorRepository>()) }
    factory<S3UrlUseCase> { S3UrlUseCaseImpl(get<CreatorRepository>()) }
    factory<VideoLikeListUseCase> { VideoLikeListUseCaseImpl(get<HomeFeedRepository>()) }
    // The short name `PostCommentUseCase` is the notification one, because that is the package
    // imported above. The feed comment variant below is written out in full so that both can be
    // registered as separate keys.
    factory<PostCommentUseCase> { PostCommentUseCaseImpl(get<NotificationRepository>()) }
    // These are separate types from different packages, so the two definitions do not clash.
    // Changing the import at the top would change which of them the short name on the line above
    // refers to.
    factory<com.app.usecase.feed.comment.PostCommentUseCase> {
        com.app.usecase.feed.comment.PostCommentUseCaseImpl(get<HomeFeedRepository>())
    }
    factory<LikePostUseCase> { LikePostUseCaseImpl(get<NotificationRepository>()) }
    factory<HashtagRecentUseCase> { HashtagRecentUseCaseImpl(get<HashtagDetailRepo>()) }
    factory<HashtagRecentToStringUseCase> { HashtagRecentToStringUseCaseImpl(get<HashtagDetailRepo>()) }
    factory<AllCategoriesUseCase> { AllCategoriesUseCaseImpl(get<DiscoverRepository>()) }
    factory<CategoryWiseVideoUseCase> { CategoryWiseVideoUseCaseImpl(get<DiscoverRepository>()) }
    factory<ChatUseCase> { ChatUseCaseImpl(get<DirectMessageRepository>()) }
    factory<DeleteMessageUseCase> { DeleteMessageUseCaseImpl(get<DirectMessageRepository>()) }
    factory<DirectMessageListUseCase> { DirectMessageListUseCaseImpl(get<DirectMessageRepository>()) }
    // With no type argument, the binding key is the concrete `DMDisconnectUseCase` class. Callers
    // must inject that class directly, as there is no interface binding for it. The same applies
    // to the two socket use cases below.
    factory { DMDisconnectUseCase(get<SocketConnectionRepository>()) }
    factory { DMIsActiveUseCase(get<SocketConnectionRepository>()) }
    // All three `DM` socket use cases get their `SocketConnectionRepository` from the container.
    // The repository's own definition in `dataModules` decides whether they share one connection
    // object; these factories only make new wrapper instances.
    factory { DMSendMessageUseCase(get<SocketConnectionRepository>()) }
    factory<MessageReadUseCase> { MessageReadUseCaseImpl(get<DirectMessageRepository>()) }
    factory<SoundVideoUseCase> { SoundVideoUseCaseImpl(get<SoundDetailRepository>()) }
    factory<SoundDetailUseCase> { SoundDetailUseCaseImpl(get<SoundDetailRepository>()) }
    factory<SoundsSearchUseCase> { SoundsSearchUseCaseImpl(get<DiscoverRepository>()) }
    factory<AllVideosInStringUseCase> { AllVideosInStringUseCaseImpl(get<DiscoverRepository>()) }
    factory<CurationInStringUseCase> { CurationInStringUseCaseImpl(get<CurationRepository>()) }
    factory<IsReadNotificationUseCase> { IsReadNotificationUseCaseImpl(get<NotificationRepository>()) }
    // The interface and the implementation class have different names here. The binding still
    // works because the interface given in the type argument is the only key the container uses.
    factory<TimelineVideoListToStringUseCase> { TimelineVideoListToStingUseCaseImpl(get<ProfileRepository>()) }
    factory<FirebaseTokenUseCase> { FirebaseTokenUseCaseImpl(get<FirebaseRepository>()) }
    // Uses `CreatorRepository`, as most creator use cases do. Every `get<...>()` in this block
    // throws at injection time if `dataModules` does not define the requested repository type.
    factory<CheckRepostVideoUseCase> { CheckRepostVideoUseCaseImpl(get<CreatorRepository>()) }

    // From here on, the definitions that were split over the other module files.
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

    /**
     * Domain level use case class provide module
     */
    factory<ValidationEmailUseCase> { ValidationEmailUseCaseImpl(get<SignInSignUpRepository>()) }
    // The type argument on factory is the lookup key, so injection sites must ask for
    // CarouselFeedUseCase. Asking for CarouselFeedUseCaseImpl finds no definition, since only the
    // interface is registered.
    factory<CarouselFeedUseCase> { CarouselFeedUseCaseImpl(get<HomeFeedRepository>()) }
    // RewardsRepository feeds four entries here (this one plus redeem, my coupons and points
    // history). Each get returns whatever that repository's own definition yields, so if it is a
    // single, all four use cases share one repository object while each use case is still new.
    factory<AllCouponsListUseCase> { AllCouponsListUseCaseImpl(get<RewardsRepository>()) }
    factory<ChallengesSearchResultUseCase> { ChallengesSearchResultUseCaseImpl(get<DiscoverRepository>()) }
    factory<RedeemCouponUseCase> { RedeemCouponUseCaseImpl(get<RewardsRepository>()) }
    // FeedVideoUseCase is one of many entries built on HomeFeedRepository. A change to that
    // repository's constructor or lifetime reaches every feed, comment and timeline use case in
    // this module.
    factory<FeedVideoUseCase> { FeedVideoUseCaseImpl(get<HomeFeedRepository>()) }
    factory<MyCouponsUseCase> { MyCouponsUseCaseImpl(get<RewardsRepository>()) }
    // The key is LeaderBoardUseCase as spelled in the type argument, and the implementation class
    // is a separately named type. A rename of either must be mirrored here, or the binding no
    // longer compiles.
    factory<LeaderBoardUseCase> { LeaderboardUseCaseImpl(get<LeaderBoardRepository>()) }
    factory<PointsHistoryUseCase> { PointsHistoryUseCaseImpl(get<RewardsRepository>()) }
    factory<GetProfileUseCase> { GetProfileUseCaseImpl(get<DiscoverRepository>()) }
    factory<ChallengeDetailUseCase> { ChallengeDetailUseCaseImpl(get<ChallengeDetailRepository>()) }
    factory<AnalyticsEventUseCase> { AnalyticsEventUseCaseImpl(get<CommonRepository>()) }
    factory<HashtagUseCase> { HashtagUseCaseImpl(get<DiscoverRepository>()) }
    factory<HashtagSearchUseCase> { HashtagSearchUseCaseImpl(get<DiscoverRepository>()) }
    factory<HashtagDetailUseCase> { HashtagDetailUseCaseImpl(get<HashtagDetailRepo>()) }
    // Without a type argument, the key is the lambda's return type, the concrete
    // SaveCreatorCoachMarkUseCase. Consumers must request that class. Putting it behind an
    // interface later means adding the type argument here as well.
    factory { SaveCreatorCoachMarkUseCase(get<TokenRepository>()) }
    factory<ChallengesUseCase> { ChallengesUseCaseImpl(get<DiscoverRepository>()) }
    factory<SuggestedUserNameUseCase> { SuggestedUserNameUseCaseImpl(get<ProfileRepository>()) }
    // SaveProjectIdentifierUseCase is registered under its concrete class, like the coach-mark
    // entry, and also builds on TokenRepository.
    factory { SaveProjectIdentifierUseCase(get<TokenRepository>()) }
    // SaveUserDataUseCase is likewise keyed by its concrete class and is the only entry here that
    // resolves UserLocalDataRepository.
    factory { SaveUserDataUseCase(get<UserLocalDataRepository>()) }
    factory<DeleteAccountUseCase> { DeleteAccountUseCaseImpl(get<ProfileRepository>()) }
    factory<UserVideosInStringUseCase> { UserVideosInStringUseCaseImpl(get<ProfileRepository>()) }
    factory<CommentReplyListUseCase> { CommentReplyListUseCaseImpl(get<HomeFeedRepository>()) }
    factory<CommentListUseCase> { CommentListUseCaseImpl(get<HomeFeedRepository>()) }
    // ClearFeedDataUseCase is keyed by its concrete class. If HomeFeedRepository is a single, the
    // comment and timeline use cases built by the entries below resolve that same object.
    factory { ClearFeedDataUseCase(get<HomeFeedRepository>()) }
    factory<CommentByIdUseCase> { CommentByIdUseCaseImpl(get<HomeFeedRepository>()) }
    // The three meta entries resolve HomeFeedRepository separately. Each produces its own use-case
    // object per request, even when injected into the same consumer.
    factory<MetaInfoUseCase> { MetaInfoUseCaseImpl(get<HomeFeedRepository>()) }
    factory<MetaInfoInStringUseCase> { MetaInfoInStringUseCaseImpl(get<HomeFeedRepository>()) }
    factory<MetaIdsUseCase> { MetaIdsUseCaseImpl(get<HomeFeedRepository>()) }
    factory<ProductEventUseCase> { ProductEventUseCaseImpl(get<HomeFeedRepository>()) }
    factory<ProductConversionUseCase> { ProductConversionUseCaseImpl(get<HomeFeedRepository>()) }
    // A new DMConnectUseCase comes back on each request. Fields kept inside it are therefore not
    // shared by two consumers that both inject it; only the resolved SocketConnectionRepository
    // can be common to them.
    factory { DMConnectUseCase(get<SocketConnectionRepository>()) }
    factory<NotificationDetailsUseCase> { NotificationDetailsUseCaseImpl(get<NotificationRepository>()) }
    // Koin resolves these get calls lazily. If no loaded module declares CreatorRepository, the
    // failure surfaces the first time MusicListUseCase is requested, not when this module is
    // loaded. The same holds for every entry above.
    factory<MusicListUseCase> { MusicListUseCaseImpl(get<CreatorRepository>()) }

    // The definitions below are the provide… lambdas at the end of this file.
    factory<AboutUsUseCase> { provideAboutUsUseCase(this, it) }
    factory<AllVideosUseCase> { provideAllVideosUseCase(this, it) }
    factory<AvailableReadUseCase> { provideAvailableReadUseCase(this, it) }
    factory<BlockedUserListUseCase> { provideBlockedUserListUseCase(this, it) }
    factory<BlockUserDetailUseCase> { provideBlockUserDetailUseCase(this, it) }
    factory<BlockUserUseCase> { provideBlockUserUseCase(this, it) }
    factory<CategoryUseCase> { provideCategoryUseCase(this, it) }
    factory<ChangePasswordUseCase> { provideChangePasswordUseCase(this, it) }
    factory<ClearDraftVideosUseCase> { provideClearDraftVideosUseCase(this, it) }
    factory<ClientTokenVerifyUseCase> { provideClientTokenVerifyUseCase(this, it) }
    factory<CurationByIdUseCase> { provideCurationByIdUseCase(this, it) }
    factory<CurationUseCase> { provideCurationUseCase(this, it) }
    factory<EditProfileImageUseCase> { provideEditProfileImageUseCase(this, it) }
    factory<EditProfileUseCase> { provideEditProfileUseCase(this, it) }
    factory<FeedDataUseCase> { provideFeedDataUseCase(this, it) }
    factory<HashtagDetailsVideosToStringUseCase> { provideHashtagDetailsVideosToStringUseCase(this, it) }
    factory<HashtagDetailsVideosUseCase> { provideHashtagDetailsVideosUseCase(this, it) }
    factory<InsertFeedDataUseCase> { provideInsertFeedDataUseCase(this, it) }
    factory<PrivacyPolicyUseCase> { providePrivacyPolicyUseCase(this, it) }
    factory<ProfileForgotPasswordUseCase> { provideProfileForgotPasswordUseCase(this, it) }
    factory<ReadFeedUseCase> { provideReadFeedUseCase(this, it) }
    factory<ReportResUseCase> { provideReportResUseCase(this, it) }
    factory<SaveAccessTokenUseCase> { provideSaveAccessTokenUseCase(this, it) }
    factory<SaveBlockUserByIdListUseCase> { provideSaveBlockUserByIdListUseCase(this, it) }
    factory<SaveBlockUserIdListUseCase> { provideSaveBlockUserIdListUseCase(this, it) }
    factory<SaveClientIdUseCase> { provideSaveClientIdUseCase(this, it) }
    factory<SaveCountryUseCase> { provideSaveCountryUseCase(this, it) }
    factory<SaveGuestTokenUseCase> { provideSaveGuestTokenUseCase(this, it) }
    factory<SaveLanguageUseCase> { provideSaveLanguageUseCase(this, it) }
    factory<SaveRefreshTokenUseCase> { provideSaveRefreshTokenUseCase(this, it) }
    factory<SaveSwipeCoachMarkUseCase> { provideSaveSwipeCoachMarkUseCase(this, it) }
    factory<SaveUserRefreshTokenUseCase> { provideSaveUserRefreshTokenUseCase(this, it) }
    factory<SdkInitializationTimeUseCase> { provideSdkInitializationTimeUseCase(this, it) }
    factory<SubFeedUseCase> { provideSubFeedUseCase(this, it) }
    factory<TermsConditionUseCase> { provideTermsConditionUseCase(this, it) }
    factory<TopProfileUseCase> { provideTopProfileUseCase(this, it) }
    factory<CurationByIdCategoryUseCase> { CurationByIdCategoryUseCaseImpl(get<CurationRepository>()) }
}

/*
 * Koin definition lambdas, each of which builds one use case from a single repository
 * taken out of the caller's Scope. Every lambda has the shape Koin expects for a definition,
 * (Scope, DefinitionParameters) -> T, so it can be handed straight to a factory or single
 * declaration (defineUseCases above does so). The parameters argument is always ignored, so callers
 * cannot change how anything is built per request. Control flows one way: Koin invokes the lambda,
 * the lambda calls scope.get for the repository, and the new object goes back to Koin. Each
 * repository must already be bound in a module visible to that scope, or resolution fails when the
 * lambda runs.
 */

/**
 * Resolves ProfileRepository by its KClass, so the binding must be resolvable under
 * ProfileRepository itself. An implementation type that is not also bound to that interface will
 * not be found.
 */
val provideAboutUsUseCase: (Scope, DefinitionParameters) -> AboutUsUseCase = { scope, _ ->
    AboutUsUseCaseImpl(scope.get(ProfileRepository::class))
}

/**
 * Shares DiscoverRepository with provideCategoryUseCase. Whether both receive the same instance
 * depends on how that repository is declared, not on this lambda.
 */
val provideAllVideosUseCase: (Scope, DefinitionParameters) -> AllVideosUseCase = { scope, _ ->
    AllVideosUseCaseImpl(scope.get(DiscoverRepository::class))
}

/**
 * Several feed lambdas resolve HomeFeedRepository: this one and those for client token verify,
 * feed data, insert, read, sub feed and top profile. Swapping that binding changes all of them at
 * once.
 */
val provideAvailableReadUseCase: (Scope, DefinitionParameters) -> AvailableReadUseCase = { scope, _ ->
    AvailableReadUseCaseImpl(scope.get(HomeFeedRepository::class))
}

/**
 * BlockedUserListUseCase lives in the feed package, yet it is built on ProfileRepository, not
 * HomeFeedRepository. Keep that in mind when splitting repositories.
 */
val provideBlockedUserListUseCase: (Scope, DefinitionParameters) -> BlockedUserListUseCase = { scope, _ ->
    BlockedUserListUseCaseImpl(scope.get(ProfileRepository::class))
}

/**
 * Each invocation builds a new BlockUserDetailUseCaseImpl, and the lambda keeps no reference to
 * it. Any reuse comes from the Koin declaration this lambda is passed to.
 */
val provideBlockUserDetailUseCase: (Scope, DefinitionParameters) -> BlockUserDetailUseCase = { scope, _ ->
    BlockUserDetailUseCaseImpl(scope.get(ProfileRepository::class))
}

/**
 * The constructor receives exactly one resolved argument. Adding a dependency to
 * BlockUserUseCaseImpl means adding another scope.get call here, and the compiler flags the
 * mismatch until you do.
 */
val provideBlockUserUseCase: (Scope, DefinitionParameters) -> BlockUserUseCase = { scope, _ ->
    BlockUserUseCaseImpl(scope.get(ProfileRepository::class))
}

/**
 * The underscore discards DefinitionParameters, so values passed with parametersOf at injection
 * time never reach CategoryUseCaseImpl.
 */
val provideCategoryUseCase: (Scope, DefinitionParameters) -> CategoryUseCase = { scope, _ ->
    CategoryUseCaseImpl(scope.get(DiscoverRepository::class))
}

val provideChangePasswordUseCase: (Scope, DefinitionParameters) -> ChangePasswordUseCase = { scope, _ ->
    ChangePasswordUseCaseImpl(scope.get(ProfileRepository::class))
}

/**
 * Builds ClearDraftVideosUseCase directly, with no Impl class. It is the only lambda here that
 * resolves DatabaseRepository.
 */
val provideClearDraftVideosUseCase: (Scope, DefinitionParameters) -> ClearDraftVideosUseCase = { scope, _ ->
    ClearDraftVideosUseCase(scope.get(DatabaseRepository::class))
}

val provideClientTokenVerifyUseCase: (Scope, DefinitionParameters) -> ClientTokenVerifyUseCase = { scope, _ ->
    ClientTokenVerifyUseCaseImpl(scope.get(HomeFeedRepository::class))
}

/**
 * CurationByIdUseCase and CurationUseCase are the only consumers of CurationRepository in this
 * file.
 */
val provideCurationByIdUseCase: (Scope, DefinitionParameters) -> CurationByIdUseCase = { scope, _ ->
    CurationByIdUseCaseImpl(scope.get(CurationRepository::class))
}

val provideCurationUseCase: (Scope, DefinitionParameters) -> CurationUseCase = { scope, _ ->
    CurationUseCaseImpl(scope.get(CurationRepository::class))
}

val provideEditProfileImageUseCase: (Scope, DefinitionParameters) -> EditProfileImageUseCase = { scope, _ ->
    EditProfileImageUseCaseImpl(scope.get(ProfileRepository::class))
}

val provideEditProfileUseCase: (Scope, DefinitionParameters) -> EditProfileUseCase = { scope, _ ->
    EditProfileUseCaseImpl(scope.get(ProfileRepository::class))
}

val provideFeedDataUseCase: (Scope, DefinitionParameters) -> FeedDataUseCase = { scope, _ ->
    FeedDataUseCaseImpl(scope.get(HomeFeedRepository::class))
}

/**
 * The lambda's type names the interface, so code receiving the result sees only
 * HashtagDetailsVideosToStringUseCase members, never those of the Impl.
 */
val provideHashtagDetailsVideosToStringUseCase: (Scope, DefinitionParameters) -> HashtagDetailsVideosToStringUseCase = { scope, _ ->
    HashtagDetailsVideosToStringUseCaseImpl(scope.get(HashtagDetailRepo::class))
}

val provideHashtagDetailsVideosUseCase: (Scope, DefinitionParameters) -> HashtagDetailsVideosUseCase = { scope, _ ->
    HashtagDetailsVideosUseCaseImpl(scope.get(HashtagDetailRepo::class))
}

/**
 * InsertFeedDataUseCase is instantiated as a concrete class, so it must have a constructor that
 * takes a HomeFeedRepository.
 */
val provideInsertFeedDataUseCase: (Scope, DefinitionParameters) -> InsertFeedDataUseCase = { scope, _ ->
    InsertFeedDataUseCase(scope.get(HomeFeedRepository::class))
}

val providePrivacyPolicyUseCase: (Scope, DefinitionParameters) -> PrivacyPolicyUseCase = { scope, _ ->
    PrivacyPolicyUseCaseImpl(scope.get(ProfileRepository::class))
}

val provideProfileForgotPasswordUseCase: (Scope, DefinitionParameters) -> ProfileForgotPasswordUseCase = { scope, _ ->
    ProfileForgotPasswordUseCaseImpl(scope.get(ProfileRepository::class))
}

val provideReadFeedUseCase: (Scope, DefinitionParameters) -> ReadFeedUseCase = { scope, _ ->
    ReadFeedUseCase(scope.get(HomeFeedRepository::class))
}

val provideReportResUseCase: (Scope, DefinitionParameters) -> ReportResUseCase = { scope, _ ->
    ReportResUseCaseImpl(scope.get(ProfileRepository::class))
}

/**
 * This and the other Save lambdas below, apart from the two block-list ones, all resolve
 * TokenRepository and construct their classes directly.
 */
val provideSaveAccessTokenUseCase: (Scope, DefinitionParameters) -> SaveAccessTokenUseCase = { scope, _ ->
    SaveAccessTokenUseCase(scope.get(TokenRepository::class))
}

/**
 * SaveBlockUserByIdListUseCase and SaveBlockUserIdListUseCase are distinct classes that both
 * resolve BlockedAndReportedUserIdsRepository. They are not aliases of each other.
 */
val provideSaveBlockUserByIdListUseCase: (Scope, DefinitionParameters) -> SaveBlockUserByIdListUseCase = { scope, _ ->
    SaveBlockUserByIdListUseCase(scope.get(BlockedAndReportedUserIdsRepository::class))
}

val provideSaveBlockUserIdListUseCase: (Scope, DefinitionParameters) -> SaveBlockUserIdListUseCase = { scope, _ ->
    SaveBlockUserIdListUseCase(scope.get(BlockedAndReportedUserIdsRepository::class))
}

val provideSaveClientIdUseCase: (Scope, DefinitionParameters) -> SaveClientIdUseCase = { scope, _ ->
    SaveClientIdUseCase(scope.get(TokenRepository::class))
}

val provideSaveCountryUseCase: (Scope, DefinitionParameters) -> SaveCountryUseCase = { scope, _ ->
    SaveCountryUseCase(scope.get(TokenRepository::class))
}

val provideSaveGuestTokenUseCase: (Scope, DefinitionParameters) -> SaveGuestTokenUseCase = { scope, _ ->
    SaveGuestTokenUseCase(scope.get(TokenRepository::class))
}

val provideSaveLanguageUseCase: (Scope, DefinitionParameters) -> SaveLanguageUseCase = { scope, _ ->
    SaveLanguageUseCase(scope.get(TokenRepository::class))
}

val provideSaveRefreshTokenUseCase: (Scope, DefinitionParameters) -> SaveRefreshTokenUseCase = { scope, _ ->
    SaveRefreshTokenUseCase(scope.get(TokenRepository::class))
}

val provideSaveSwipeCoachMarkUseCase: (Scope, DefinitionParameters) -> SaveSwipeCoachMarkUseCase = { scope, _ ->
    SaveSwipeCoachMarkUseCase(scope.get(TokenRepository::class))
}

val provideSaveUserRefreshTokenUseCase: (Scope, DefinitionParameters) -> SaveUserRefreshTokenUseCase = { scope, _ ->
    SaveUserRefreshTokenUseCase(scope.get(TokenRepository::class))
}

/**
 * SdkInitializationTimeUseCase sits in the userverification package but is still built on
 * TokenRepository, the same binding the save lambdas use.
 */
val provideSdkInitializationTimeUseCase: (Scope, DefinitionParameters) -> SdkInitializationTimeUseCase = { scope, _ ->
    SdkInitializationTimeUseCase(scope.get(TokenRepository::class))
}

/**
 * If HomeFeedRepository is missing from the scope, this lambda and every other feed lambda fail
 * when invoked, not when the file loads. Their bodies run only when Koin calls them.
 */
val provideSubFeedUseCase: (Scope, DefinitionParameters) -> SubFeedUseCase = { scope, _ ->
    SubFeedUseCaseImpl(scope.get(HomeFeedRepository::class))
}

/**
 * Terms, privacy policy and about-us all resolve the same ProfileRepository binding as the
 * account-editing use cases.
 */
val provideTermsConditionUseCase: (Scope, DefinitionParameters) -> TermsConditionUseCase = { scope, _ ->
    TermsConditionUseCaseImpl(scope.get(ProfileRepository::class))
}

/**
 * This is the last HomeFeedRepository consumer. A new use case needs a lambda of the same shape
 * here and a matching registration in a module before anything can resolve it.
 */
val provideTopProfileUseCase: (Scope, DefinitionParameters) -> TopProfileUseCase = { scope, _ ->
    TopProfileUseCaseImpl(scope.get(HomeFeedRepository::class))
}
