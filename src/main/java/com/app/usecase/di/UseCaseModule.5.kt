/*
 * Registers the app's use cases with Koin so that consumers can get them by type instead of
 * building them. One module inside useCaseModules holds one factory definition per use case. Each
 * definition passes the caller's injection parameters to a helper in this package, and that helper
 * builds the instance. Every entry is a factory, not a single, so each resolution runs its helper
 * again and returns a new object. Koin runs a definition only when it is resolved, so the order of
 * the entries below does not decide when or how anything is built.
 */
package com.app.usecase.di

import com.app.usecase.challengeDetail.ChallengeDetailUseCase
import com.app.usecase.common.AnalyticsEventUseCase
import com.app.usecase.creator.AutoSuggestionUseCase
import com.app.usecase.creator.CategoryListUseCase
import com.app.usecase.creator.CheckRepostVideoUseCase
import com.app.usecase.creator.InsertDraftVideoUseCase
import com.app.usecase.creator.MusicListUseCase
import com.app.usecase.creator.S3UrlUseCase
import com.app.usecase.creator.StickersListUseCase
import com.app.usecase.creator.TagFriendUseCase
import com.app.usecase.creator.UpdateDraftVideoUseCase
import com.app.usecase.creator.UploadVideoOnSignedUrlUseCase
import com.app.usecase.creator.UploadVideoUseCase
import com.app.usecase.curation.CurationByIdUseCase
import com.app.usecase.curation.CurationInStringUseCase
import com.app.usecase.curation.CurationUseCase
import com.app.usecase.discover.AllCategoriesUseCase
import com.app.usecase.discover.AllVideosInStringUseCase
import com.app.usecase.discover.AllVideosUseCase
import com.app.usecase.discover.CategoryUseCase
import com.app.usecase.discover.CategoryWiseVideoUseCase
import com.app.usecase.discover.ChallengesSearchResultUseCase
import com.app.usecase.discover.ChallengesUseCase
import com.app.usecase.discover.FreshArrivalUseCase
import com.app.usecase.discover.GetProfileUseCase
import com.app.usecase.discover.HashtagSearchUseCase
import com.app.usecase.discover.HashtagUseCase
import com.app.usecase.discover.SoundsSearchUseCase
import com.app.usecase.dm.ChatUseCase
import com.app.usecase.dm.DMConnectUseCase
import com.app.usecase.dm.DMDisconnectUseCase
import com.app.usecase.dm.DMIsActiveUseCase
import com.app.usecase.dm.DMSendMessageUseCase
import com.app.usecase.dm.DeleteMessageUseCase
import com.app.usecase.dm.DirectMessageListUseCase
import com.app.usecase.dm.MessageReadUseCase
import com.app.usecase.fcm.FirebaseTokenUseCase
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
import com.app.usecase.feed.VideoRecentInStringUseCase
import com.app.usecase.feed.VideoRecentUseCase
import com.app.usecase.feed.comment.CommentByIdUseCase
import com.app.usecase.feed.comment.CommentListUseCase
import com.app.usecase.feed.comment.CommentReplyListUseCase
import com.app.usecase.feed.comment.DeleteCommentUseCase
import com.app.usecase.feed.comment.EditCommentUseCase
import com.app.usecase.feed.config.ConfigUseCase
import com.app.usecase.feed.database.AvailableReadUseCase
import com.app.usecase.feed.database.ClearFeedDataUseCase
import com.app.usecase.feed.database.ClearFollowingFeedDataUseCase
import com.app.usecase.feed.database.FeedDataUseCase
import com.app.usecase.feed.database.InsertFeedDataUseCase
import com.app.usecase.feed.database.ReadFeedUseCase
import com.app.usecase.feed.like.VideoLikeListUseCase
import com.app.usecase.feed.report.PostReportUseCase
import com.app.usecase.feed.report.ReportDataUseCase
import com.app.usecase.feed.subFeed.SubFeedUseCase
import com.app.usecase.feed.timeLine.EventActionUseCase
import com.app.usecase.feed.timeLine.MetaInfoInStringUseCase
import com.app.usecase.feed.timeLine.MetaInfoUseCase
import com.app.usecase.feed.timeLine.ProductConversionUseCase
import com.app.usecase.feed.timeLine.ProductEventUseCase
import com.app.usecase.hashtagDetail.HashtagDetailUseCase
import com.app.usecase.hashtagDetail.HashtagDetailsVideosToStringUseCase
import com.app.usecase.hashtagDetail.HashtagDetailsVideosUseCase
import com.app.usecase.hashtagDetail.HashtagRecentToStringUseCase
import com.app.usecase.hashtagDetail.HashtagRecentUseCase
import com.app.usecase.leaderboard.LeaderBoardUseCase
import com.app.usecase.notification.IsReadNotificationUseCase
import com.app.usecase.notification.LikePostUseCase
import com.app.usecase.notification.NotificationDetailsUseCase
import com.app.usecase.notification.NotificationUseCase
import com.app.usecase.notification.PostCommentUseCase
import com.app.usecase.profile.AboutUsUseCase
import com.app.usecase.profile.BlockUserDetailUseCase
import com.app.usecase.profile.BlockUserUseCase
import com.app.usecase.profile.ChangePasswordUseCase
import com.app.usecase.profile.ClearDraftVideosUseCase
import com.app.usecase.profile.DeleteAccountUseCase
import com.app.usecase.profile.DraftByIdUseCase
import com.app.usecase.profile.EditProfileImageUseCase
import com.app.usecase.profile.EditProfileUseCase
import com.app.usecase.profile.IsUserNameAvailableUseCase
import com.app.usecase.profile.PrivacyPolicyUseCase
import com.app.usecase.profile.ProfileDraftVideoUseCase
import com.app.usecase.profile.ProfileForgotPasswordUseCase
import com.app.usecase.profile.ProfileRemoveDraftVideoUseCase
import com.app.usecase.profile.ReportResUseCase
import com.app.usecase.profile.SaveBlockUserByIdListUseCase
import com.app.usecase.profile.SaveBlockUserIdListUseCase
import com.app.usecase.profile.SuggestedUserNameUseCase
import com.app.usecase.profile.TermsConditionUseCase
import com.app.usecase.profile.TimelineUserDetailsUseCase
import com.app.usecase.profile.TimelineVideoListToStringUseCase
import com.app.usecase.profile.TimelineVideoListUseCase
import com.app.usecase.profile.UserDetailsUseCase
import com.app.usecase.profile.UserFollowUseCase
import com.app.usecase.profile.UserFollowersUseCase
import com.app.usecase.profile.UserFollowingsUseCase
import com.app.usecase.profile.UserVideosInStringUseCase
import com.app.usecase.profile.UserVideosUseCase
import com.app.usecase.profile.deletePost.DeletePostUseCase
import com.app.usecase.rewards.AllCouponsListUseCase
import com.app.usecase.rewards.MyCouponsUseCase
import com.app.usecase.rewards.PointsHistoryUseCase
import com.app.usecase.rewards.RedeemCouponUseCase
import com.app.usecase.sign.forgotPassword.ForgotPasswordUseCase
import com.app.usecase.sign.signIn.SignInUseCase
import com.app.usecase.sign.signup.SignUpUseCase
import com.app.usecase.sign.social.SocialLogInUseCase
import com.app.usecase.sign.validationEmail.ValidationEmailUseCase
import com.app.usecase.soundDetail.SoundDetailUseCase
import com.app.usecase.soundDetail.SoundVideoUseCase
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
import com.app.usecase.utils.DownloadServiceUseCase

import org.koin.dsl.module

/**
 * Wrapping the one module in listOf gives a List<Module> that can be passed straight to Koin's
 * modules(...) call at startup. None of these definitions is registered until that list is loaded.
 */
val useCaseModules = listOf(module {
    // Inside a Koin definition lambda, it is the ParametersHolder given at the injection site, for
    // example through get { parametersOf(a, b) }. If the caller passes nothing, Koin supplies an
    // empty holder. The holder reaches the helper unchanged, so the number, order and types of the
    // values a caller passes must match what that helper reads, and nothing in this module checks
    // that. Koin binds the definition to the helper's return type, which the reified factory call
    // infers.
    factory { createSignInUseCase(params = it) }

    factory { createSignUpUseCase(params = it) }

    factory { createForgotPasswordUseCase(params = it) }

    // The lookup type of this entry comes only from the helper's return type. Changing that
    // declared type therefore changes which type callers must request, and nothing in this file
    // shows the change.
    factory { provideCategoryUseCase(params = it) }

    factory { provideGetProfileUseCase(params = it) }

    factory { provideAllCategoriesUseCase(params = it) }


    // Every get for this entry calls the helper again. A caller that keeps a reference keeps its
    // own instance, and a second resolution never returns that same object.
    factory { createNotificationUseCase(params = it) }


    factory { createFreshArrivalUseCase(params = it) }

    factory { provideAllVideosUseCase(params = it) }

    // This feed entry and the detail, profile and comment entries after it are independent. Asking
    // for two of them gives two unrelated objects, and anything they share must come through what
    // their helpers pass in.
    factory { provideFeedVideoUseCase(params = it) }

    factory { createVideoDetailUseCase(params = it) }
    factory { provideTopProfileUseCase(params = it) }
    factory { provideCommentListUseCase(params = it) }

    // The comment post, edit and delete entries are resolved one at a time. This module puts no
    // order or link between them, so any order of calls comes from the caller.
    factory { provideFeedPostCommentUseCase(params = it) }
    factory { provideEditCommentUseCase(params = it) }
    factory { createDeleteCommentUseCase(params = it) }

    factory { createTimelineVideoUseCase(params = it) }

    factory { createHashtagDetailVideoUseCase(params = it) }
    factory { createPostReportUseCase(params = it) }

    factory { createReportDataUseCase(params = it) }

    // User detail, videos, followings, followers and follow each get a new instance per request.
    // Two screens asking for the same one do not share it.
    factory { createUserDetailsUseCase(params = it) }

    factory { createUserVideosUseCase(params = it) }

    factory { createUserFollowingsUseCase(params = it) }

    factory { createUserFollowersUseCase(params = it) }

    factory { createUserFollowUseCase(params = it) }

    // The profile entries from here through the image edit all follow the same per-request
    // pattern. The injection parameters go to each helper in exactly the form the caller supplied
    // them.
    factory { provideAboutUsUseCase(params = it) }
    factory { providePrivacyPolicyUseCase(params = it) }
    factory { provideTermsConditionUseCase(params = it) }
    factory { provideChangePasswordUseCase(params = it) }
    factory { provideProfileForgotPasswordUseCase(params = it) }
    factory { provideEditProfileUseCase(params = it) }
    factory { provideEditProfileImageUseCase(params = it) }
    // The save entries for tokens, language and country are built anew on each request. Any value
    // one instance holds in memory is therefore not visible to the next instance; only what its
    // helper's dependencies keep outlives it.
    factory { provideSaveAccessTokenUseCase(params = it) }
    factory { provideSaveGuestTokenUseCase(params = it) }
    factory { provideSaveLanguageUseCase(params = it) }
    factory { provideSaveCountryUseCase(params = it) }
    factory { provideHashtagDetailUseCase(params = it) }

    factory { provideMusicListUseCase(params = it) }

    factory { provideLeaderBoardUseCase(params = it) }

    // Challenge, hashtag and user-data entries, like every other entry here, give Koin no
    // qualifier. Each one is found purely by the type its helper returns.
    factory { provideChallengeDetailUseCase(params = it) }
    factory { provideHashtagUseCase(params = it) }
    factory { provideChallengesUseCase(params = it) }
    factory { provideSaveUserDataUseCase(params = it) }

    factory { provideHashtagSearchUseCase(params = it) }
    factory { provideChallengesSearchResultUseCase(params = it) }

    factory { provideNotificationDetailsUseCase(params = it) }

    factory { provideIsReadNotificationUseCase(params = it) }

    // This notification-screen comment entry is a separate definition from the feed comment entry
    // above, and each calls its own helper.
    factory { providePostCommentUseCase(params = it) }

    factory { provideLikePostUseCase(params = it) }

    factory { provideCategoryWiseVideoUseCase(params = it) }


    factory { provideCategoryListUseCase(params = it) }

    // S3Url, UploadVideo, TagFriend, AutoSuggestion and UploadVideoOnSignedUrl are separate
    // entries, and none is wired to another here. The caller decides the order in which it uses
    // them.
    factory { provideS3UrlUseCase(params = it) }
    factory { provideUploadVideoUseCase(params = it) }
    factory { provideTagFriendUseCase(params = it) }
    factory { provideAutoSuggestionUseCase(params = it) }
    factory { provideUploadVideoOnSignedUrlUseCase(params = it) }
    factory { provideFirebaseTokenUseCase(params = it) }
    factory { provideVideoLikeListUseCase(params = it) }

    // Some helpers are named create and others provide. Koin treats them the same way, because
    // each is only a plain call inside a factory lambda.
    factory { createTimelineUserDetailsUseCase(params = it) }
    factory { createTimelineVideoListUseCase(params = it) }
    factory { createSocialLogInUseCase(params = it) }
    factory { createDownloadServiceUseCase(params = it) }

    factory { createConfigUseCase(params = it) }
    factory { createEventActionUseCase(params = it) }
    // The insert, list, remove and update draft video entries each give back a different object.
    // If they are to act on the same drafts, that shared data has to sit in what their helpers
    // inject, not in the use case objects.
    factory { createInsertDraftVideoUseCase(params = it) }
    factory { createProfileDraftVideoUseCase(params = it) }
    factory { createProfileRemoveDraftVideoUseCase(params = it) }
    factory { createUpdateDraftVideoUseCase(params = it) }
    factory { createIsUserNameAvailableUseCase(params = it) }
    factory { createUserValidationUseCase(params = it) }
    factory { createSaveUserLoginUseCase(params = it) }
    // The refresh-token save entry here and the user refresh-token entry further down are distinct
    // definitions with distinct helpers.
    factory { provideSaveRefreshTokenUseCase(params = it) }
    factory { provideCurationUseCase(params = it) }
    factory { provideCurationByIdUseCase(params = it) }
    factory { provideClientTokenVerifyUseCase(params = it) }


    /*Block User*/
    factory { provideBlockUserUseCase(params = it) }
    // The two block-list save entries and the blocked-list and detail entries are resolved on
    // their own. A caller that needs several of them resolves each one separately.
    factory { provideSaveBlockUserIdListUseCase(params = it) }
    factory { provideSaveBlockUserByIdListUseCase(params = it) }
    factory { provideBlockedUserListUseCase(params = it) }
    factory { provideBlockUserDetailUseCase(params = it) }

    // Report, coach-mark and reply-list entries keep to the same rule: one helper call and one new
    // object for each get.
    factory { provideReportResUseCase(params = it) }
    factory { provideSaveSwipeCoachMarkUseCase(params = it) }
    factory { provideSaveCreatorCoachMarkUseCase(params = it) }
    factory { provideCommentReplyListUseCase(params = it) }

    factory { provideDeleteAccountUseCase(params = it) }
    factory { provideSuggestedUserNameUseCase(params = it) }
    factory { provideMetaIdsUseCase(params = it) }

    /*Rewards*/
    factory { provideAllCouponsListUseCase(params = it) }
    // The rewards entries, covering coupons, redeeming, points history and the user's coupons, are
    // independent factories with no shared instance.
    factory { provideRedeemCouponUseCase(params = it) }
    factory { providePointsHistoryUseCase(params = it) }
    factory { provideMyCouponsUseCase(params = it) }

    /*Validation*/
    factory { provideValidationEmailUseCase(params = it) }

    /*Services UseCase*/
    factory { provideDMConnectUseCase(params = it) }
    // Connect, disconnect, is-active, send and the other message entries are created fresh for
    // each resolution. For connect and disconnect to act on one connection, the state they share
    // has to live in whatever their helpers inject.
    factory { provideDMDisconnectUseCase(params = it) }
    factory { provideDMIsActiveUseCase(params = it) }
    factory { provideDMSendMessageUseCase(params = it) }
    factory { provideDirectMessageListUseCase(params = it) }
    factory { provideChatUseCase(params = it) }
    factory { provideDeleteMessageUseCase(params = it) }
    factory { provideMessageReadUseCase(params = it) }

    // Sub-feed and draft-clearing entries follow the common per-request pattern.
    factory { provideSubFeedUseCase(params = it) }

    factory { provideClearDraftVideosUseCase(params = it) }

    // The insert, data, availability and read entries for stored feed data are separate. The order
    // in which a caller writes and reads is up to that caller, because nothing here sequences
    // them.
    factory { provideInsertFeedDataUseCase(params = it) }
    factory { provideFeedDataUseCase(params = it) }
    factory { provideAvailableReadUseCase(params = it) }
    factory { provideReadFeedUseCase(params = it) }

    // Client id, hashtag detail videos and their to-string variant, user refresh token and
    // initialization time each resolve to a new object per request.
    factory { provideSaveClientIdUseCase(params = it) }
    factory { provideHashtagDetailsVideosUseCase(params = it) }
    factory { provideHashtagDetailsVideosToStringUseCase(params = it) }
    factory { provideSaveUserRefreshTokenUseCase(params = it) }
    factory { provideSdkInitializationTimeUseCase(params = it) }

    // Clearing feed data, the product event and conversion entries and the meta-info pair are
    // listed together, but Koin does not group them. Each is found only by its own type.
    factory { provideClearFeedDataUseCase(params = it) }
    factory { provideProductEventUseCase(params = it) }
    factory { provideSaveProjectIdentifierUseCase(params = it) }
    factory { provideProductConversionUseCase(params = it) }
    factory { provideMetaInfoUseCase(params = it) }
    factory { provideMetaInfoInStringUseCase(params = it) }

    // Comment-by-id, carousel feed and analytics event entries pass the caller's parameters on
    // unchanged, just like the rest.
    factory { provideCommentByIdUseCase(params = it) }
    factory { provideCarouselFeedUseCase(params = it) }
    factory { provideAnalyticsEventUseCase(params = it) }

    // Each InString or ToString entry is registered separately from the entry it sits beside.
    // Resolving one never builds or reuses the other.
    factory { provideUserVideosInStringUseCase(params = it) }
    factory { provideTimelineVideoListToStringUseCase(params = it) }
    factory { provideAllVideosInStringUseCase(params = it) }
    factory { provideCurationInStringUseCase(params = it) }
    factory { provideVideoRecentInStringUseCase(params = it) }
    factory { provideVideoRecentUseCase(params = it) }
    factory { provideHashtagRecentToStringUseCase(params = it) }
    factory { provideHashtagRecentUseCase(params = it) }

    // Stickers, sound search, sound video, sound detail and repost check entries are independent
    // per-request factories.
    factory { provideStickersListUseCase(params = it) }
    factory { provideSoundsSearchUseCase(params = it) }
    factory { provideSoundVideoUseCase(params = it) }
    factory { provideSoundDetailUseCase(params = it) }
    factory { provideCheckRepostVideoUseCase(params = it) }


    // The following-feed entry and its clearing entry are unrelated objects. Any data they have in
    // common is reached only through their helpers' dependencies.
    factory { createFollowingFeedUseCase(params = it) }
    factory { createClearFollowingFeedDataUseCase(params = it) }

    factory { createDeletePostUseCase(params = it) }

    // This is the module's last definition. A new use case needs a helper in this package and a
    // factory line inside this block before Koin can resolve it.
    factory { createDraftByIdUseCase(params = it) }

})
