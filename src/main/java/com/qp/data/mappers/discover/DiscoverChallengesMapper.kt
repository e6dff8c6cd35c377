/*
 * Converts a discover-challenges network response into the domain DiscoverChallenges model,
 * wrapped in a ResultFromApi. The single map function walks the nested response tree level by
 * level: each challenge, each of its videos, and within every video its hashtags, tagged users and
 * owner. It builds one domain object per node. Nullable text fields are replaced with empty
 * strings, so the domain objects carry non-null text, while counts, sizes and most lists pass
 * through as they arrive. Any exception raised while building the tree is returned as a failure
 * result rather than thrown.
 */
package com.qp.data.mappers.discover

import com.qp.data.network.dto.discover.challenges.DiscoverChallengesDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.challenges.Data
import com.qp.domain.entities.discover.challenges.DiscoverChallenges
import com.qp.domain.entities.discover.challenges.Hashtag
import com.qp.domain.entities.discover.challenges.TaggedUser
import com.qp.domain.entities.discover.challenges.User
import com.qp.domain.entities.discover.challenges.Video

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Holds no fields, so the mapping function can be called from any coroutine without setup or
 * shared state.
 */
object DiscoverChallengesMapper {
    /**
     * Suspends the caller while the whole response is mapped on the given dispatcher, then returns
     * either the built DiscoverChallenges or a failure carrying the error raised during mapping.
     */
    suspend fun map(
        discoverChallengesDto: DiscoverChallengesDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<DiscoverChallenges> {
        // Lets the caller choose where the nested mapping runs; the mapping work grows with the
        // number of challenges times their videos. The value of the block becomes the function's
        // return value.
        return withContext(dispatcher) {
            // The try sits inside withContext, so a failure anywhere in the nested maps abandons
            // the whole mapping; no partially built list is returned, only the failure.
            try {
                ResultFromApi.success(
                    DiscoverChallenges(
                        data = discoverChallengesDto.data.map {
                            // Produces one Data per challenge, keeping response order. In each
                            // video description, any run of whitespace, including newlines and
                            // tabs, collapses to one space, so "Join\n\n the  fun" becomes "Join
                            // the fun"; the ends are not trimmed. A missing owner still yields a
                            // User whose fields are all empty strings. When videoUrls is null or
                            // empty, the list holds just the S3 URL, for example [s3Url].
                            Data(
                                backgroundImage = it.backgroundImage.orEmpty(),
                                bannerImage = it.bannerImage.orEmpty(),
                                hashtagId = it.hashtagId.orEmpty(),
                                image = it.image.orEmpty(),
                                title = it.title.orEmpty(),
                                videoCount = it.videoCount,
                                videos = it.videos.map { video ->
                                    Video(
                                        id = video.id.orEmpty(),
                                        categoryId = video.categoryId.orEmpty(),
                                        categoryName = video.categoryName.orEmpty(),
                                        commentCount = video.commentCount,
                                        createdAt = video.createdAt.orEmpty(),
                                        description = video.description.orEmpty().replace("""\s+""".toRegex(), " "),
                                        duration = video.duration.orEmpty(),
                                        hashtagTitles = video.hashtagTitles,
                                        hashtags = video.hashtags.map { eachHash->
                                            Hashtag(
                                                hashtagId = eachHash.hashtagId.orEmpty(),
                                                isChallenge = eachHash.isChallenge,
                                                title = eachHash.title.orEmpty()
                                            )
                                        },
                                        height = video.height,
                                        likeCount = video.likeCount,
                                        manualModerationStatus = video.mannualModerationStatus.orEmpty(),
                                        moderationJobId = video.moderationJobId,
                                        moderationJobTimestamp = video.moderationJobTimestamp,
                                        s3Url = video.s3Url.orEmpty(),
                                        soundUrl = video.soundUrl.orEmpty(),
                                        status = video.status.orEmpty(),
                                        taggedUsers = video.taggedUsers.map { eachTaggedUser ->
                                            TaggedUser(
                                                email = eachTaggedUser.email.orEmpty(),
                                                fullName = eachTaggedUser.fullName.orEmpty(),
                                                profileImageUrl = eachTaggedUser.profileImageUrl.orEmpty(),
                                                userId = eachTaggedUser.userId.orEmpty(),
                                                userName = eachTaggedUser.userName.orEmpty()
                                            )
                                        },
                                        thumbnailUrl = video.thumbnailUrl.orEmpty(),
                                        thumbnailUrls = video.thumbnailUrls,
                                        title = video.title.orEmpty(),
                                        topicCreatedAt = video.topicCreatedAt.orEmpty(),
                                        topicId = video.topicId.orEmpty(),
                                        transcodingJobId = video.transcodingJobId.orEmpty(),
                                        transcodingStatus = video.transcodingStatus.orEmpty(),
                                        type = video.type.orEmpty(),
                                        updatedAt = video.updatedAt.orEmpty(),
                                        updatedTimestamp = video.updatedTimestamp,
                                        user = User(
                                            email = video.user?.email.orEmpty(),
                                            fullName = video.user?.fullName.orEmpty(),
                                            profileImageUrl = video.user?.profileImageUrl.orEmpty(),
                                            userId = video.user?.userId.orEmpty(),
                                            userName = video.user?.userName.orEmpty()
                                        ),
                                        userId = video.userId.orEmpty(),
                                        videoId = video.videoId.orEmpty(),
                                        videoOwnerName = video.videoOwnerName.orEmpty(),
                                        // Falls back to the S3 URL when no video URLs are given
                                        videoUrls = video.videoUrls.orEmpty().ifEmpty { listOf(video.s3Url.orEmpty()) },
                                        viewsCount = video.viewsCount,
                                        visibility = video.visibility.orEmpty(),
                                        width = video.width
                                    )
                                }
                            )
                        },
                        total = discoverChallengesDto.total,
                        page = discoverChallengesDto.page,
                        perPage = discoverChallengesDto.perPage
                    ).apply {
                        // Status fields are copied onto the result as properties after
                        // construction, not through the constructor, so the domain object reports
                        // the same status code, message and status as the response.
                        this.statusCode = discoverChallengesDto.statusCode
                        this.statusMessage = discoverChallengesDto.statusMessage
                        this.status = discoverChallengesDto.status
                    }
                )
            } catch (e: Throwable) {
                // Every Throwable is caught here, so callers receive a failure holding the
                // original exception and must check the result instead of wrapping the call in
                // try.
                ResultFromApi.failure(e)
            }
        }
    }
}
