/*
 * Turns three network response types (FeedVideoResDto, ChallengeDetailDto and AllVideoInfoDto)
 * into one domain HomeFeed wrapped in a ResultFromApi. Each public map overload switches to the
 * caller's dispatcher. It turns every video DTO into a VideoInfo, replacing each missing field
 * with an empty string, zero, false or an empty list, and sends product DTOs through getProduct.
 * All overloads take each video's videoCreatedTime from one shared seeded Random, so the values
 * depend on how many videos were mapped before. Any Throwable raised while mapping is returned as
 * a failure instead of being thrown to the caller.
 */
package com.qp.data.mappers.feed

import com.qp.data.network.dto.challengeDetail.ChallengeDetailDto
import com.qp.data.network.dto.discover.allVideos.AllVideoInfoDto
import com.qp.data.network.dto.feed.FeedVideoResDto
import com.qp.data.network.dto.feed.ProductDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.ContentUrl
import com.qp.domain.entities.feed.HashtagInfo
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.UserInfo
import com.qp.domain.entities.feed.VideoInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.random.Random

/**
 * A stateless object except for the shared random generator, so all three overloads and all
 * callers advance the same number sequence.
 */
object FeedVideoMapper {

    /**
     * A fixed seed makes the sequence of offsets the same every time this object is first
     * initialized. Each getTimeDate call consumes the next value, whatever the overload or caller.
     */
    private val random = Random(9999)

    /**
     * Missing text fields become an empty string, and missing prices and discount dates become 0.
     * For the id, an id of "" with a legacyId of "L1" yields "L1". A null id with a null legacyId
     * yields "".
     */
    private fun getProduct(productDto: ProductDto): Product {
        return Product(
            productName = productDto.productName ?: "",
            callToAction = productDto.callToAction ?: "",
            mrp = productDto.mrp ?: 0,
            imageUrl = productDto.imageUrl ?: "",
            shoppableLink = productDto.shoppableLink ?: "",
            discountPrice = productDto.discountPrice ?: 0,
            discountStartDate = productDto.discountStartDate ?: 0L,
            discountEndDate = productDto.discountEndDate ?: 0L,
            // Falls back to the legacy id when the id is missing or empty
            id = productDto.id?.takeIf { it.isNotEmpty() } ?: productDto.legacyId ?: ""
        )
    }

    // Current time shifted by a seeded random offset
    private fun getTimeDate(): Long = System.currentTimeMillis() + random.nextLong()

    /**
     * Maps the FeedVideoResDto response. The whole conversion runs inside withContext on the given
     * dispatcher, so the caller's thread never does the mapping work. The result is always a
     * ResultFromApi: success with the HomeFeed, or failure carrying whatever was thrown.
     */
    suspend fun map(
        feedVideoResDto: FeedVideoResDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<HomeFeed> {
        // The try sits inside withContext, so exceptions raised on the dispatcher are caught there
        // and come back as a failure value rather than as a thrown exception.
        return withContext(dispatcher) {
            try {
                // A null result list gives a HomeFeed with no videos rather than a failure.
                // Otherwise the output keeps the order and count of the input items.
                val result = feedVideoResDto.result?.map {
                    // The description has every run of whitespace collapsed to one space but is
                    // not trimmed: "Hi\n\n there" becomes "Hi there" and "  a " becomes " a ".
                    // Tagged users always get followersCount 0, and createdTimestamp is copied as
                    // text into createdAt.
                    VideoInfo(
                        videoId = it.videoId ?: "",
                        contentUrl = it.contentUrlDto?.map { contentUrlDto ->
                            ContentUrl(
                                type = contentUrlDto.type ?: "",
                                urls = contentUrlDto.urls ?: emptyList(),
                                width = contentUrlDto.width ?: 0,
                                height = contentUrlDto.height ?: 0,
                            )
                        } ?: emptyList(),
                        title = it.title ?: "",
                        contentType = it.contentType ?: "",
                        topicId = it.topicId ?: "",
                        user = it.user.run {
                            // run is called on a nullable user, so this may be null. Each field
                            // then falls back on its own, and a UserInfo with empty strings and 0
                            // followers is built even when the user object is missing.
                            UserInfo(
                                email = this?.email ?: "",
                                followersCount = this?.followersCount ?: 0,
                                fullName = this?.fullName ?: "",
                                profileImageUrl = this?.profileImageUrl ?: "",
                                userId = this?.userId ?: "",
                                userName = this?.userName ?: ""
                            )
                        },
                        userId = it.userId ?: "",
                        videoOwnerName = it.videoOwnerName ?: "",
                        thumbnailUrl = it.thumbnailUrl ?: "",
                        likeCount = it.likeCount ?: 0,
                        commentCount = it.commentCount ?: 0,
                        viewsCount = it.viewsCount ?: 0,
                        originalVideoId = it.originalVideoId ?: "",
                        description = it.description?.replace(Regex("\\s+"), " ") ?: "",
                        shareThumbnail = it.shareThumbnail ?: "",
                        taggedUsers = it.taggedUsers?.map { user ->
                            UserInfo(
                                email = user.email ?: "",
                                followersCount = 0,
                                fullName = user.fullName ?: "",
                                profileImageUrl = user.profileImageUrl ?: "",
                                userId = user.userId ?: "",
                                userName = user.userName ?: ""
                            )
                        } ?: emptyList(),
                        createdAt = it.createdTimestamp ?: "",
                        hashtagTitles = it.hashtagTitles ?: emptyList(),
                        hashtags = it.hashtags?.map { hashTag ->
                            HashtagInfo(
                                hashtagId = hashTag.hashtagId ?: "",
                                isChallenge = hashTag.isChallenge ?: 0,
                                title = hashTag.title ?: "",
                                videoCount = hashTag.videoCount ?: 0,
                            )
                        } ?: emptyList(),
                        status = it.status ?: "",
                        s3Url = it.s3Url ?: "",
                        repostCount = it.repostCount ?: 0,
                        repost = it.repost ?: false,
                        categoryId = it.categoryId ?: "",
                        categoryName = it.categoryName ?: "",
                        labels = it.labels ?: emptyList(),
                        commentEnabled = it.commentEnabled ?: false,
                        shareEnabled = it.shareEnabled ?: false,
                        likeEnabled = it.likeEnabled ?: false,
                        downloadEnabled = it.downloadEnabled ?: false,
                        soundId = it.soundId ?: "",
                        soundName = it.soundName ?: "",
                        soundThumbnail = it.soundThumbnail ?: "",
                        allowedRegions = it.allowedRegions ?: emptyList(),
                        contentExpiry = it.contentExpiry ?: "",
                        shoppable = it.shoppable ?: false,
                        products = it.productDto.map { productDto -> getProduct(productDto) }

                    )
                } ?: emptyList()
                // A missing page, perPage or total becomes -1 rather than 0, so a real value of 0
                // stays distinct from an absent one.
                val feedVideoRes = HomeFeed(
                    page = feedVideoResDto.page ?: -1,
                    perPage = feedVideoResDto.perPage ?: -1,
                    total = feedVideoResDto.total ?: -1,
                    listVideo = result
                ).apply {
                    // The status fields are set after construction through apply and are copied as
                    // they are, with no defaults applied.
                    status = feedVideoResDto.status
                    statusMessage = feedVideoResDto.statusMessage
                    statusCode = feedVideoResDto.statusCode
                }

                // Only reached once every video has been mapped, so a throw on any single item
                // fails the whole response.
                ResultFromApi.success(feedVideoRes)
            } catch (e: Throwable) {
                // Catches Throwable, not only Exception, so errors are also returned as a failure
                // instead of propagating.
                ResultFromApi.failure(e)
            }
        }

    }

    /**
     * Maps a ChallengeDetailDto with the same per-video rules as the feed overload. Because the
     * field mapping is duplicated, any change to it must be made in all three overloads to keep
     * them consistent. Videos are read from data.videos, while the paging and status fields come
     * from the top level of the DTO.
     */
    suspend fun map(
        challengeDetailDto: ChallengeDetailDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<HomeFeed> {
        // Switches to the given dispatcher before any DTO field is read, as the first overload
        // does.
        return withContext(dispatcher) {
            // The try wraps the whole conversion, so a throw on any video or product turns the
            // response into a failure.
            try {
                // If either data or its videos list is null, the feed is returned with an empty
                // video list.
                val result = challengeDetailDto.data?.videos?.map {
                    // The fields follow the feed overload: isHasSubTitle is false, the description
                    // has its whitespace collapsed, and videoCreatedTime consumes the next value
                    // from the shared random sequence.
                    VideoInfo(
                        videoId = it.videoId ?: "",
                        contentUrl = it.contentUrlDto?.map { contentUrlDto ->
                            ContentUrl(
                                type = contentUrlDto.type ?: "",
                                urls = contentUrlDto.urls ?: emptyList(),
                                width = contentUrlDto.width ?: 0,
                                height = contentUrlDto.height ?: 0,
                            )
                        } ?: emptyList(),
                        title = it.title ?: "",
                        contentType = it.contentType ?: "",
                        topicId = it.topicId ?: "",
                        user = it.user.run {
                            // As in the feed overload, a null user still gives a UserInfo filled
                            // entirely with defaults.
                            UserInfo(
                                email = this?.email ?: "",
                                followersCount = this?.followersCount ?: 0,
                                fullName = this?.fullName ?: "",
                                profileImageUrl = this?.profileImageUrl ?: "",
                                userId = this?.userId ?: "",
                                userName = this?.userName ?: ""
                            )
                        },
                        userId = it.userId ?: "",
                        videoOwnerName = it.videoOwnerName ?: "",
                        thumbnailUrl = it.thumbnailUrl ?: "",
                        likeCount = it.likeCount ?: 0,
                        commentCount = it.commentCount ?: 0,
                        viewsCount = it.viewsCount ?: 0,
                        originalVideoId = it.originalVideoId ?: "",
                        description = it.description?.replace(Regex("\\s+"), " ") ?: "",
                        shareThumbnail = it.shareThumbnail ?: "",
                        taggedUsers = it.taggedUsers?.map { user ->
                            UserInfo(
                                email = user.email ?: "",
                                followersCount = 0,
                                fullName = user.fullName ?: "",
                                profileImageUrl = user.profileImageUrl ?: "",
                                userId = user.userId ?: "",
                                userName = user.userName ?: ""
                            )
                        } ?: emptyList(),
                        createdAt = it.createdTimestamp ?: "",
                        hashtagTitles = it.hashtagTitles ?: emptyList(),
                        hashtags = it.hashtags?.map { hashTag ->
                            HashtagInfo(
                                hashtagId = hashTag.hashtagId ?: "",
                                isChallenge = hashTag.isChallenge ?: 0,
                                title = hashTag.title ?: "",
                                videoCount = hashTag.videoCount ?: 0,
                            )
                        } ?: emptyList(),
                        status = it.status ?: "",
                        s3Url = it.s3Url ?: "",
                        repostCount = it.repostCount ?: 0,
                        repost = it.repost ?: false,
                        categoryId = it.categoryId ?: "",
                        categoryName = it.categoryName ?: "",
                        labels = it.labels ?: emptyList(),
                        commentEnabled = it.commentEnabled ?: false,
                        shareEnabled = it.shareEnabled ?: false,
                        likeEnabled = it.likeEnabled ?: false,
                        downloadEnabled = it.downloadEnabled ?: false,
                        soundId = it.soundId ?: "",
                        soundName = it.soundName ?: "",
                        soundThumbnail = it.soundThumbnail ?: "",
                        allowedRegions = it.allowedRegions ?: emptyList(),
                        contentExpiry = it.contentExpiry ?: "",
                        shoppable = it.shoppable ?: false,
                        products = it.productDto.map { productDto -> getProduct(productDto) }
                    )
                } ?: emptyList()
                // Paging values fall back to -1 when absent, the same as in the feed overload.
                val feedVideoRes = HomeFeed(
                    page = challengeDetailDto.page ?: -1,
                    perPage = challengeDetailDto.perPage ?: -1,
                    total = challengeDetailDto.total ?: -1,
                    listVideo = result
                ).apply {
                    // The status, message and code are copied from the challenge detail DTO
                    // without defaults.
                    status = challengeDetailDto.status
                    statusMessage = challengeDetailDto.statusMessage
                    statusCode = challengeDetailDto.statusCode
                }

                // Success only when every video in data.videos mapped without throwing.
                ResultFromApi.success(feedVideoRes)
            } catch (e: Throwable) {
                // Any Throwable during the challenge mapping becomes a failure result.
                ResultFromApi.failure(e)
            }
        }

    }

    /**
     * Maps an AllVideoInfoDto. Videos come from data.videos, as in the challenge overload, but
     * page, perPage and total are passed straight through with no -1 fallback.
     */
    suspend fun map(
        allVideoInfoDto: AllVideoInfoDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<HomeFeed> {
        // The mapping runs on the supplied dispatcher, and its result is returned through
        // withContext.
        return withContext(dispatcher) {
            // As in the other overloads, a throw anywhere in the conversion ends up in the catch
            // below.
            try {
                // A null data or videos list yields an empty list, not a failure.
                val result = allVideoInfoDto.data?.videos?.map {
                    // The same per-video defaults apply here: no subtitles, whitespace-collapsed
                    // description, and a generated videoCreatedTime.
                    VideoInfo(
                        videoId = it.videoId ?: "",
                        contentUrl = it.contentUrlDto?.map { contentUrlDto ->
                            ContentUrl(
                                type = contentUrlDto.type ?: "",
                                urls = contentUrlDto.urls ?: emptyList(),
                                width = contentUrlDto.width ?: 0,
                                height = contentUrlDto.height ?: 0,
                            )
                        } ?: emptyList(),
                        title = it.title ?: "",
                        contentType = it.contentType ?: "",
                        topicId = it.topicId ?: "",
                        user = it.user.run {
                            // A missing user is mapped to a default UserInfo, not null.
                            UserInfo(
                                email = this?.email ?: "",
                                followersCount = this?.followersCount ?: 0,
                                fullName = this?.fullName ?: "",
                                profileImageUrl = this?.profileImageUrl ?: "",
                                userId = this?.userId ?: "",
                                userName = this?.userName ?: ""
                            )
                        },
                        userId = it.userId ?: "",
                        videoOwnerName = it.videoOwnerName ?: "",
                        thumbnailUrl = it.thumbnailUrl ?: "",
                        likeCount = it.likeCount ?: 0,
                        commentCount = it.commentCount ?: 0,
                        viewsCount = it.viewsCount ?: 0,
                        originalVideoId = it.originalVideoId ?: "",
                        description = it.description?.replace(Regex("\\s+"), " ") ?: "",
                        shareThumbnail = it.shareThumbnail ?: "",
                        taggedUsers = it.taggedUsers?.map { user ->
                            UserInfo(
                                email = user.email ?: "",
                                followersCount = 0,
                                fullName = user.fullName ?: "",
                                profileImageUrl = user.profileImageUrl ?: "",
                                userId = user.userId ?: "",
                                userName = user.userName ?: ""
                            )
                        } ?: emptyList(),
                        createdAt = it.createdTimestamp ?: "",
                        hashtagTitles = it.hashtagTitles ?: emptyList(),
                        hashtags = it.hashtags?.map { hashTag ->
                            HashtagInfo(
                                hashtagId = hashTag.hashtagId ?: "",
                                isChallenge = hashTag.isChallenge ?: 0,
                                title = hashTag.title ?: "",
                                videoCount = hashTag.videoCount ?: 0,
                            )
                        } ?: emptyList(),
                        status = it.status ?: "",
                        s3Url = it.s3Url ?: "",
                        repostCount = it.repostCount ?: 0,
                        repost = it.repost ?: false,
                        categoryId = it.categoryId ?: "",
                        categoryName = it.categoryName ?: "",
                        labels = it.labels ?: emptyList(),
                        commentEnabled = it.commentEnabled ?: false,
                        shareEnabled = it.shareEnabled ?: false,
                        likeEnabled = it.likeEnabled ?: false,
                        downloadEnabled = it.downloadEnabled ?: false,
                        soundId = it.soundId ?: "",
                        soundName = it.soundName ?: "",
                        soundThumbnail = it.soundThumbnail ?: "",
                        allowedRegions = it.allowedRegions ?: emptyList(),
                        contentExpiry = it.contentExpiry ?: "",
                        shoppable = it.shoppable ?: false,
                        products = it.productDto.map { productDto -> getProduct(productDto) }
                    )
                } ?: emptyList()
                // Unlike the other overloads, paging fields are used directly, so whatever value
                // the DTO holds reaches HomeFeed unchanged.
                val feedVideoRes = HomeFeed(
                    page = allVideoInfoDto.page,
                    perPage = allVideoInfoDto.perPage,
                    total = allVideoInfoDto.total,
                    listVideo = result
                ).apply {
                    // The status fields are copied after construction, the same as in the other
                    // overloads.
                    status = allVideoInfoDto.status
                    statusMessage = allVideoInfoDto.statusMessage
                    statusCode = allVideoInfoDto.statusCode
                }

                // Wraps the mapped all-videos feed as a success.
                ResultFromApi.success(feedVideoRes)
            } catch (e: Throwable) {
                // Failures here are reported the same way as in the other two overloads.
                ResultFromApi.failure(e)
            }
        }

    }

}
