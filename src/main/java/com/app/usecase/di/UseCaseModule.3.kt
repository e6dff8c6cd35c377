/*
 * Supplies Koin definition lambdas, each of which builds one use case from a single repository
 * taken out of the caller's Scope. Every lambda has the shape Koin expects for a definition,
 * (Scope, DefinitionParameters) -> T, so it can be handed straight to a factory or single
 * declaration. The parameters argument is always ignored, so callers cannot change how anything is
 * built per request. Control flows one way: Koin invokes the lambda, the lambda calls scope.get
 * for the repository, and the new object goes back to Koin. Each repository must already be bound
 * in a module visible to that scope, or resolution fails when the lambda runs.
 */
package com.app.usecase.di

import com.app.usecase.curation.CurationByIdUseCase
import com.app.usecase.curation.CurationByIdUseCaseImpl
import com.app.usecase.curation.CurationUseCase
import com.app.usecase.curation.CurationUseCaseImpl
import com.app.usecase.discover.AllVideosUseCase
import com.app.usecase.discover.AllVideosUseCaseImpl
import com.app.usecase.discover.CategoryUseCase
import com.app.usecase.discover.CategoryUseCaseImpl
import com.app.usecase.feed.BlockedUserListUseCase
import com.app.usecase.feed.BlockedUserListUseCaseImpl
import com.app.usecase.feed.ClientTokenVerifyUseCase
import com.app.usecase.feed.ClientTokenVerifyUseCaseImpl
import com.app.usecase.feed.TopProfileUseCase
import com.app.usecase.feed.TopProfileUseCaseImpl
import com.app.usecase.feed.database.AvailableReadUseCase
import com.app.usecase.feed.database.AvailableReadUseCaseImpl
import com.app.usecase.feed.database.FeedDataUseCase
import com.app.usecase.feed.database.FeedDataUseCaseImpl
import com.app.usecase.feed.database.InsertFeedDataUseCase
import com.app.usecase.feed.database.ReadFeedUseCase
import com.app.usecase.feed.subFeed.SubFeedUseCase
import com.app.usecase.feed.subFeed.SubFeedUseCaseImpl
import com.app.usecase.hashtagDetail.HashtagDetailsVideosToStringUseCase
import com.app.usecase.hashtagDetail.HashtagDetailsVideosToStringUseCaseImpl
import com.app.usecase.hashtagDetail.HashtagDetailsVideosUseCase
import com.app.usecase.hashtagDetail.HashtagDetailsVideosUseCaseImpl
import com.app.usecase.profile.AboutUsUseCase
import com.app.usecase.profile.AboutUsUseCaseImpl
import com.app.usecase.profile.BlockUserDetailUseCase
import com.app.usecase.profile.BlockUserDetailUseCaseImpl
import com.app.usecase.profile.BlockUserUseCase
import com.app.usecase.profile.BlockUserUseCaseImpl
import com.app.usecase.profile.ChangePasswordUseCase
import com.app.usecase.profile.ChangePasswordUseCaseImpl
import com.app.usecase.profile.ClearDraftVideosUseCase
import com.app.usecase.profile.EditProfileImageUseCase
import com.app.usecase.profile.EditProfileImageUseCaseImpl
import com.app.usecase.profile.EditProfileUseCase
import com.app.usecase.profile.EditProfileUseCaseImpl
import com.app.usecase.profile.PrivacyPolicyUseCase
import com.app.usecase.profile.PrivacyPolicyUseCaseImpl
import com.app.usecase.profile.ProfileForgotPasswordUseCase
import com.app.usecase.profile.ProfileForgotPasswordUseCaseImpl
import com.app.usecase.profile.ReportResUseCase
import com.app.usecase.profile.ReportResUseCaseImpl
import com.app.usecase.profile.SaveBlockUserByIdListUseCase
import com.app.usecase.profile.SaveBlockUserIdListUseCase
import com.app.usecase.profile.TermsConditionUseCase
import com.app.usecase.profile.TermsConditionUseCaseImpl
import com.app.usecase.user.SaveAccessTokenUseCase
import com.app.usecase.user.SaveClientIdUseCase
import com.app.usecase.user.SaveCountryUseCase
import com.app.usecase.user.SaveGuestTokenUseCase
import com.app.usecase.user.SaveLanguageUseCase
import com.app.usecase.user.SaveRefreshTokenUseCase
import com.app.usecase.user.SaveSwipeCoachMarkUseCase
import com.app.usecase.user.SaveUserRefreshTokenUseCase
import com.app.usecase.userverification.SdkInitializationTimeUseCase
import com.qp.domain.repositories.BlockedAndReportedUserIdsRepository
import com.qp.domain.repositories.CurationRepository
import com.qp.domain.repositories.DatabaseRepository
import com.qp.domain.repositories.DiscoverRepository
import com.qp.domain.repositories.HashtagDetailRepo
import com.qp.domain.repositories.HomeFeedRepository
import com.qp.domain.repositories.ProfileRepository
import com.qp.domain.repositories.TokenRepository
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Holds the modules that expose these use cases. The private setter lets only code in this file
 * assign it, and because it is lateinit, reading it before that assignment throws
 * UninitializedPropertyAccessException instead of yielding an empty list.
 */
lateinit var useCaseModules: List<Module>
    private set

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
