/*
 * Binds each domain repository interface to its data-layer implementation in a Koin module, so
 * callers resolve interfaces and never construct implementations themselves. Each definition
 * builds its implementation from APIs, DAOs or storage found in the network and persistence
 * modules. Most also receive Dispatchers.IO. The module is then joined with the persistence,
 * network and domain modules into one value, so loading dataModules brings in all four together.
 * Untyped get() calls only succeed if one of the joined modules supplies the needed type.
 */
package com.qp.data.di

import com.qp.data.network.api.ChallengeDetailApi
import com.qp.data.network.api.DiscoverApi
import com.qp.data.network.api.DownloadServiceApi
import com.qp.data.network.api.HashtagDetailApi
import com.qp.data.network.api.HomeFeedApi
import com.qp.data.network.api.RewardApi
import com.qp.data.network.api.UploadVideoSignedUrlApi
import com.qp.data.network.api.UserValidationApi
import com.qp.data.network.di.networkModule
import com.qp.data.network.socket.SocketEvent
import com.qp.data.persistence.blocked_user.BlockedUserStorage
import com.qp.data.persistence.di.persistenceModule
import com.qp.data.persistence.user.UserStorage
import com.qp.data.repositoriesImp.BlockedAndReportedUserIdsRepositoryImpl
import com.qp.data.repositoriesImp.CommonRepositoryImpl
import com.qp.data.repositoriesImp.CurationRepositoryImpl
import com.qp.data.repositoriesImp.DatabaseRepositoryImp
import com.qp.data.repositoriesImp.DiscoverRepositoryImpl
import com.qp.data.repositoriesImp.DownloadServiceRepositoryImpl
import com.qp.data.repositoriesImp.NotificationRepositoryImpl
import com.qp.data.repositoriesImp.RewardsRepositoryImpl
import com.qp.data.repositoriesImp.SignInSignUpRepositoryImp
import com.qp.data.repositoriesImp.SocketConnectionRepositoryImpl
import com.qp.data.repositoriesImp.TokenRepositoryImpl
import com.qp.data.repositoriesImp.UserLocalDataRepositoryImp
import com.qp.data.repositoriesImp.UserValidationRepositoryImpl
import com.qp.data.repositoriesImp.challengeDetail.ChallengeDetailRepoImp
import com.qp.data.repositoriesImp.creator.CreatorRepositoryImpl
import com.qp.data.repositoriesImp.creator.UploadVideoSignedUrlRepositoryImpl
import com.qp.data.repositoriesImp.dm.DirectMessageRepositoryImpl
import com.qp.data.repositoriesImp.fcm.FirebaseRepositoryImpl
import com.qp.data.repositoriesImp.feed.HomeFeedRepositoryImpl
import com.qp.data.repositoriesImp.hashtag.HashtagDetailRepoImp
import com.qp.data.repositoriesImp.leaderboard.LeaderboardRepoImp
import com.qp.data.repositoriesImp.profile.ProfileRepositoryImpl
import com.qp.data.repositoriesImp.sound.SoundDetailRepositoryImpl
import com.qp.domain.di.domainModule
import com.qp.domain.repositories.BlockedAndReportedUserIdsRepository
import com.qp.domain.repositories.ChallengeDetailRepository
import com.qp.domain.repositories.CommonRepository
import com.qp.domain.repositories.CreatorRepository
import com.qp.domain.repositories.CurationRepository
import com.qp.domain.repositories.DatabaseRepository
import com.qp.domain.repositories.DirectMessageRepository
import com.qp.domain.repositories.DiscoverRepository
import com.qp.domain.repositories.DownloadServiceRepository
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
import com.qp.domain.repositories.UserValidationRepository
import kotlinx.coroutines.Dispatchers
import org.koin.dsl.module

/**
 * With createdAtStart false, nothing here is built when Koin starts; each repository is created on
 * first request. With override false, a second definition for the same type in any loaded module
 * stops startup with an error instead of replacing this one. The trailing + chain joins the four
 * modules into one collection, so loading dataModules loads every dependency these factories
 * resolve.
 */
val dataModules = module(createdAtStart = false, override = false) {

    // Factory definitions create a new instance on every injection, so two consumers never share a
    // repository object. Any state they share must live in the injected APIs, DAOs or storage.
    // This implementation receives only the dispatcher and nothing resolved from the container.
    factory<SignInSignUpRepository> {
        SignInSignUpRepositoryImp(Dispatchers.IO)
    }

    factory<HashtagDetailRepo> {
        HashtagDetailRepoImp(
            hashtagDetailApi = get<HashtagDetailApi>(),
            coroutineDispatcher = Dispatchers.IO
        )
    }

    // Here get() is untyped, so Koin picks the definition from the constructor parameter type. If
    // no loaded module supplies it, the error shows up only when this factory first runs, not at
    // startup.
    factory<HomeFeedRepository> {
        HomeFeedRepositoryImpl(
            homeFeedApi = get(),
            coroutineDispatcher = Dispatchers.IO,
            feedDao = get(),

        )
    }

    // The positional arguments must match the constructor's parameter order. The two get() calls
    // resolve different types, chosen from the parameter types in those positions.
    factory<CreatorRepository> {
        CreatorRepositoryImpl(
            get(),
            Dispatchers.IO,
            get()
        )
    }
    factory<UploadVideoSignedUrlRepository> {
        UploadVideoSignedUrlRepositoryImpl(
            get<UploadVideoSignedUrlApi>(),
            Dispatchers.IO
        )
    }

    factory<ChallengeDetailRepository> {
        ChallengeDetailRepoImp(get<ChallengeDetailApi>(), Dispatchers.IO)
    }

    factory<LeaderBoardRepository> { LeaderboardRepoImp(get(), Dispatchers.IO) }

    factory<DiscoverRepository> { DiscoverRepositoryImpl(get(), Dispatchers.IO) }

    factory<NotificationRepository> { NotificationRepositoryImpl(get(), Dispatchers.IO) }

    // This is the only remote-facing binding here that gets no dispatcher, so it runs on whatever
    // context its caller uses.
    factory<TokenRepository> { TokenRepositoryImpl(get()) }

    factory<ProfileRepository> { ProfileRepositoryImpl(get(), Dispatchers.IO) }

    // Reads come from local user storage rather than an API, so this repository depends only on
    // the persistence module.
    factory<UserLocalDataRepository> {
        UserLocalDataRepositoryImp(get<UserStorage>())
    }
    factory<FirebaseRepository> { FirebaseRepositoryImpl(get(), Dispatchers.IO) }
    factory<DownloadServiceRepository> {
        DownloadServiceRepositoryImpl(
            get<DownloadServiceApi>(),
            Dispatchers.IO
        )
    }

    factory<DatabaseRepository> {
        DatabaseRepositoryImp(get(), Dispatchers.IO)
    }

    factory<UserValidationRepository> {
        UserValidationRepositoryImpl(
            get<UserValidationApi>(),
            Dispatchers.IO
        )
    }

    // This repository combines two APIs, the home feed and discover APIs. Both must be bound in
    // the network module.
    factory<CurationRepository> {
        CurationRepositoryImpl(
            get<HomeFeedApi>(),
            get<DiscoverApi>(),
            Dispatchers.IO
        )
    }

    // The blocked-user list comes from persistence. A new repository per injection still sees the
    // same data if that storage is a shared definition.
    factory<BlockedAndReportedUserIdsRepository> {
        BlockedAndReportedUserIdsRepositoryImpl(get<BlockedUserStorage>())
    }

    factory<RewardsRepository> { RewardsRepositoryImpl(get<RewardApi>(), Dispatchers.IO) }

    // This repository wraps the socket event source without a dispatcher, so threading follows the
    // socket implementation.
    factory<SocketConnectionRepository> {
        SocketConnectionRepositoryImpl(get<SocketEvent>())
    }

    factory<DirectMessageRepository> { DirectMessageRepositoryImpl(get(), Dispatchers.IO) }

    factory<CommonRepository> { CommonRepositoryImpl(get(), Dispatchers.IO) }

    // Like most entries here, this repository receives the shared Dispatchers.IO pool as its
    // background context.
    factory<SoundDetailRepository> { SoundDetailRepositoryImpl(get(), Dispatchers.IO) }
} + persistenceModule + networkModule + domainModule
