/*
 * Registers the app's use cases with Koin so that screens can inject them by interface. Each
 * definition builds one implementation around a single repository that it looks up in the
 * container. The repository definitions come from `dataModules`. `useCaseModules` puts those in
 * front of one module that holds every use-case factory, so loading the list gives a use case
 * everything it needs. Repositories are looked up only when a use case is requested, so a missing
 * repository definition fails at that request, not when the modules are loaded.
 */
package com.app.usecase.di

import com.app.usecase.creator.AutoSuggestionUseCase
import com.app.usecase.creator.AutoSuggestionUseCaseImpl
import com.app.usecase.creator.CategoryListUseCase
import com.app.usecase.creator.CategoryListUseCaseImpl
import com.app.usecase.creator.CheckRepostVideoUseCase
import com.app.usecase.creator.CheckRepostVideoUseCaseImpl
import com.app.usecase.creator.S3UrlUseCase
import com.app.usecase.creator.S3UrlUseCaseImpl
import com.app.usecase.creator.StickersListUseCase
import com.app.usecase.creator.StickersListUseCaseImpl
import com.app.usecase.creator.TagFriendUseCase
import com.app.usecase.creator.TagFriendUseCaseImpl
import com.app.usecase.creator.UploadVideoOnSignedUrlUseCase
import com.app.usecase.creator.UploadVideoOnSignedUrlUseCaseImpl
import com.app.usecase.creator.UploadVideoUseCase
import com.app.usecase.creator.UploadVideoUseCaseImpl
import com.app.usecase.curation.CurationInStringUseCase
import com.app.usecase.curation.CurationInStringUseCaseImpl
import com.app.usecase.discover.AllCategoriesUseCase
import com.app.usecase.discover.AllCategoriesUseCaseImpl
import com.app.usecase.discover.AllVideosInStringUseCase
import com.app.usecase.discover.AllVideosInStringUseCaseImpl
import com.app.usecase.discover.CategoryWiseVideoUseCase
import com.app.usecase.discover.CategoryWiseVideoUseCaseImpl
import com.app.usecase.discover.SoundsSearchUseCase
import com.app.usecase.discover.SoundsSearchUseCaseImpl
import com.app.usecase.dm.ChatUseCase
import com.app.usecase.dm.ChatUseCaseImpl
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
import com.app.usecase.feed.VideoRecentInStringUseCase
import com.app.usecase.feed.VideoRecentInStringUseCaseImpl
import com.app.usecase.feed.VideoRecentUseCase
import com.app.usecase.feed.VideoRecentUseCaseImpl
import com.app.usecase.feed.like.VideoLikeListUseCase
import com.app.usecase.feed.like.VideoLikeListUseCaseImpl
import com.app.usecase.hashtagDetail.HashtagRecentToStringUseCase
import com.app.usecase.hashtagDetail.HashtagRecentToStringUseCaseImpl
import com.app.usecase.hashtagDetail.HashtagRecentUseCase
import com.app.usecase.hashtagDetail.HashtagRecentUseCaseImpl
import com.app.usecase.notification.IsReadNotificationUseCase
import com.app.usecase.notification.IsReadNotificationUseCaseImpl
import com.app.usecase.notification.LikePostUseCase
import com.app.usecase.notification.LikePostUseCaseImpl
import com.app.usecase.notification.PostCommentUseCase
import com.app.usecase.notification.PostCommentUseCaseImpl
import com.app.usecase.profile.TimelineVideoListToStingUseCaseImpl
import com.app.usecase.profile.TimelineVideoListToStringUseCase
import com.app.usecase.soundDetail.SoundDetailUseCase
import com.app.usecase.soundDetail.SoundDetailUseCaseImpl
import com.app.usecase.soundDetail.SoundVideoUseCase
import com.app.usecase.soundDetail.SoundVideoUseCaseImpl
import com.qp.data.di.dataModules
import com.qp.domain.repositories.CreatorRepository
import com.qp.domain.repositories.CurationRepository
import com.qp.domain.repositories.DirectMessageRepository
import com.qp.domain.repositories.DiscoverRepository
import com.qp.domain.repositories.FirebaseRepository
import com.qp.domain.repositories.HashtagDetailRepo
import com.qp.domain.repositories.HomeFeedRepository
import com.qp.domain.repositories.NotificationRepository
import com.qp.domain.repositories.ProfileRepository
import com.qp.domain.repositories.SocketConnectionRepository
import com.qp.domain.repositories.SoundDetailRepository
import com.qp.domain.repositories.UploadVideoSignedUrlRepository
import org.koin.core.module.Module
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
}
