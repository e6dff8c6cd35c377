/*
 * Declares a Koin module that maps each domain use-case type to a constructor call fed by exactly
 * one repository. A caller asks Koin for a use-case type, and Koin runs the matching lambda. That
 * lambda resolves the repository with get and passes it to the implementation. Every entry is a
 * factory, so no use-case instance is shared between callers, while each repository keeps whatever
 * lifetime its own definition gives it. Definition order carries no meaning, because get only runs
 * when a lambda runs.
 */
package com.app.usecase.di

import com.app.usecase.challengeDetail.ChallengeDetailUseCase
import com.app.usecase.challengeDetail.ChallengeDetailUseCaseImpl
import com.app.usecase.common.AnalyticsEventUseCase
import com.app.usecase.common.AnalyticsEventUseCaseImpl
import com.app.usecase.creator.MusicListUseCase
import com.app.usecase.creator.MusicListUseCaseImpl
import com.app.usecase.discover.ChallengesSearchResultUseCase
import com.app.usecase.discover.ChallengesSearchResultUseCaseImpl
import com.app.usecase.discover.ChallengesUseCase
import com.app.usecase.discover.ChallengesUseCaseImpl
import com.app.usecase.discover.GetProfileUseCase
import com.app.usecase.discover.GetProfileUseCaseImpl
import com.app.usecase.discover.HashtagSearchUseCase
import com.app.usecase.discover.HashtagSearchUseCaseImpl
import com.app.usecase.discover.HashtagUseCase
import com.app.usecase.discover.HashtagUseCaseImpl
import com.app.usecase.dm.DMConnectUseCase
import com.app.usecase.feed.CarouselFeedUseCase
import com.app.usecase.feed.CarouselFeedUseCaseImpl
import com.app.usecase.feed.FeedVideoUseCase
import com.app.usecase.feed.FeedVideoUseCaseImpl
import com.app.usecase.feed.MetaIdsUseCase
import com.app.usecase.feed.MetaIdsUseCaseImpl
import com.app.usecase.feed.comment.CommentByIdUseCase
import com.app.usecase.feed.comment.CommentByIdUseCaseImpl
import com.app.usecase.feed.comment.CommentListUseCase
import com.app.usecase.feed.comment.CommentListUseCaseImpl
import com.app.usecase.feed.comment.CommentReplyListUseCase
import com.app.usecase.feed.comment.CommentReplyListUseCaseImpl
import com.app.usecase.feed.database.ClearFeedDataUseCase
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
import com.app.usecase.leaderboard.LeaderBoardUseCase
import com.app.usecase.leaderboard.LeaderboardUseCaseImpl
import com.app.usecase.notification.NotificationDetailsUseCase
import com.app.usecase.notification.NotificationDetailsUseCaseImpl
import com.app.usecase.profile.DeleteAccountUseCase
import com.app.usecase.profile.DeleteAccountUseCaseImpl
import com.app.usecase.profile.SuggestedUserNameUseCase
import com.app.usecase.profile.SuggestedUserNameUseCaseImpl
import com.app.usecase.profile.UserVideosInStringUseCase
import com.app.usecase.profile.UserVideosInStringUseCaseImpl
import com.app.usecase.rewards.AllCouponsListUseCase
import com.app.usecase.rewards.AllCouponsListUseCaseImpl
import com.app.usecase.rewards.MyCouponsUseCase
import com.app.usecase.rewards.MyCouponsUseCaseImpl
import com.app.usecase.rewards.PointsHistoryUseCase
import com.app.usecase.rewards.PointsHistoryUseCaseImpl
import com.app.usecase.rewards.RedeemCouponUseCase
import com.app.usecase.rewards.RedeemCouponUseCaseImpl
import com.app.usecase.sign.validationEmail.ValidationEmailUseCase
import com.app.usecase.sign.validationEmail.ValidationEmailUseCaseImpl
import com.app.usecase.user.SaveCreatorCoachMarkUseCase
import com.app.usecase.user.SaveProjectIdentifierUseCase
import com.app.usecase.user.SaveUserDataUseCase
import com.qp.domain.repositories.ChallengeDetailRepository
import com.qp.domain.repositories.CommonRepository
import com.qp.domain.repositories.CreatorRepository
import com.qp.domain.repositories.DiscoverRepository
import com.qp.domain.repositories.HashtagDetailRepo
import com.qp.domain.repositories.HomeFeedRepository
import com.qp.domain.repositories.LeaderBoardRepository
import com.qp.domain.repositories.NotificationRepository
import com.qp.domain.repositories.ProfileRepository
import com.qp.domain.repositories.RewardsRepository
import com.qp.domain.repositories.SignInSignUpRepository
import com.qp.domain.repositories.SocketConnectionRepository
import com.qp.domain.repositories.TokenRepository
import com.qp.domain.repositories.UserLocalDataRepository
import org.koin.dsl.module

// Each use case is built per request from its repository, resolved through the Koin scope.
val useCaseModule = module {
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

}
