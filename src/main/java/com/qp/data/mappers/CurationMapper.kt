/*
 * Converts curation API transfer objects into domain responses wrapped in ResultFromApi, running
 * the work on a dispatcher the caller supplies. Both map overloads build their widget data through
 * getWidgetData and copy page, perPage and total, using 0 when any of these is null. They then
 * copy the status fields onto the finished response. Any throwable raised while mapping becomes a
 * failure result rather than propagating.
 */
package com.qp.data.mappers

import com.qp.data.network.api.ContentUrlDto
import com.qp.data.network.curation.CategoryDto
import com.qp.data.network.curation.ChallengeDto
import com.qp.data.network.curation.ProfileDto
import com.qp.data.network.curation.VideoDto
import com.qp.data.network.curation.WidgetDataDto
import com.qp.data.network.curation.WidgetDetailDataDto
import com.qp.data.network.curation.WidgetResponseDto
import com.qp.data.network.dto.feed.HashtagsDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.curation.Category
import com.qp.domain.entities.curation.Challenge
import com.qp.domain.entities.curation.Profile
import com.qp.domain.entities.curation.RailItem
import com.qp.domain.entities.curation.WidgetData
import com.qp.domain.entities.curation.WidgetDetailResponse
import com.qp.domain.entities.curation.WidgetResponse
import com.qp.domain.entities.feed.ContentUrl
import com.qp.domain.entities.feed.HashtagInfo
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.UserInfo
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.timeLine.UserDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object CurationMapper {
    /**
     * Maps every element of data in order, so the widget list keeps the DTO's size and order. An
     * empty data list yields a response with no widgets.
     */
    suspend fun map(widgetResponseDto: WidgetResponseDto, dispatcher: CoroutineDispatcher): ResultFromApi<WidgetResponse> =
        withContext(dispatcher) {
            try {
                val mappedData = mutableListOf<WidgetData>()
                widgetResponseDto.data.forEach {
                    mappedData.add(getWidgetData(it))
                }
                // A null page, perPage or total becomes 0, so callers cannot tell an absent value
                // from a real zero.
                val response = WidgetResponse(
                    mappedData,
                    widgetResponseDto.page ?: 0,
                    widgetResponseDto.perPage ?: 0,
                    widgetResponseDto.total ?: 0
                )
                // Status fields are set as properties after construction and are copied unchanged,
                // with no default applied.
                response.statusCode = widgetResponseDto.statusCode
                response.statusMessage = widgetResponseDto.statusMessage
                response.status = widgetResponseDto.status
                return@withContext ResultFromApi.success(response)
            } catch (throwable: Throwable) {
                // Any error thrown while mapping, including one from a nested converter, is
                // returned as a failure result, so callers get a ResultFromApi rather than an
                // exception.
                return@withContext ResultFromApi.failure(throwable)
            }
        }

    /**
     * Maps a single widget. If data is null, getWidgetData still returns a WidgetData filled with
     * defaults instead of failing.
     */
    suspend fun map(widgetDetailResponseDto: WidgetDetailDataDto, dispatcher: CoroutineDispatcher): ResultFromApi<WidgetDetailResponse> =
        withContext(dispatcher) {
            try {
                val response =
                    WidgetDetailResponse(
                        getWidgetData(widgetDetailResponseDto.data),
                        widgetDetailResponseDto.page ?: 0, widgetDetailResponseDto.perPage ?: 0, widgetDetailResponseDto.total ?: 0,
                    )
                response.statusCode = widgetDetailResponseDto.statusCode
                response.statusMessage = widgetDetailResponseDto.statusMessage
                response.status = widgetDetailResponseDto.status
                return@withContext ResultFromApi.success(response)
            } catch (throwable: Throwable) {
                return@withContext ResultFromApi.failure(throwable)
            }
        }

    /**
     * Maps a widget DTO to its domain model, using empty or zero defaults for missing fields.
     */
    private fun getWidgetData(widgetDataDto: WidgetDataDto?) =
        WidgetData(
            widgetDataDto?.contentType ?: "",
            widgetDataDto?.placement ?: "",
            widgetDataDto?.railId ?: "",
            widgetDataDto?.railName ?: "",
            widgetDataDto?.thumbnailUrl ?: "",
            widgetDataDto?.itemCount ?: 0,
            widgetDataDto?.position ?: 0,
            widgetDataDto?.type ?: "",
            widgetDataDto?.data?.map {
                // Absent text becomes an empty string and absent counts become 0, except
                // followers, which defaults to -1. In description, every run of whitespace,
                // including newlines, collapses to one space, so "a\n\n b" becomes "a b". A null
                // element in the list still yields a RailItem, so the item count is preserved.
                RailItem(
                    assetId = it?.assetId ?: "",
                    bannerUrl = it?.bannerUrl ?: "",
                    category = it?.category.toCategory(),
                    challenge = it?.challengeDto.toChallenge(),
                    contentType = it?.contentType ?: "",
                    description = it?.description?.replace("\\s+".toRegex(), " ")
                        ?: "",
                    displayName = it?.displayName ?: "",
                    duration = it?.duration ?: "",
                    firstName = it?.firstName ?: "",
                    followers = it?.followers ?: -1,
                    hashtag = it?.hashtag.toHashtagInfo(),
                    id = it?.id ?: "",
                    lastName = it?.lastName ?: "",
                    likeCount = it?.likeCount ?: 0,
                    ordering = it?.ordering ?: 0,
                    playCount = it?.playCount ?: "",
                    pristineImage = it?.pristineImage ?: "",
                    profile = it?.profile.toProfile(),
                    thumbnail = it?.thumbnail ?: "",
                    url = it?.url ?: "",
                    video = it?.video.toVideoInfo(),
                    viewCount = it?.viewCount ?: 0,
                    commentCount = it?.commentCount ?: 0,
                    videoCount = it?.videoCount ?: 0,
                    topicId = it?.topicId ?: "",
                    userId = it?.userId ?: "",
                    contentUrl = it?.contentUrlDto?.map {
                        // Each content URL is converted one by one, and a null contentUrlDto list
                        // becomes an empty list.
                        it.toContentUrl()
                    } ?: listOf()
                )
            } ?: listOf(),
        )
}

/*
 * Converts nullable network DTOs from the curation and feed APIs into non-null domain entities.
 * Each mapper puts an empty string, zero, false or an empty list in place of any missing field, so
 * a null DTO yields an entity of defaults instead of failing. The video mapper hands nested users,
 * hashtags and content URLs to the smaller mappers below. The challenge mapper reuses the video
 * mapper for its video list, so a change to a leaf mapper affects every entity built on it. Only
 * the content URL mapper needs a non-null receiver.
 */
/**
 * Whitespace runs in the description collapse to one space but are not trimmed, so "a\n\n  b"
 * becomes "a b" and "  hi " becomes " hi ". The nested lists keep their length, one mapped element
 * per DTO element.
 */
fun VideoDto?.toVideoInfo(): VideoInfo {
    // Each boolean flag (comment, like, share, download, shoppable, repost) defaults to false, so
    // a flag the server leaves out turns that feature off. Several fields are renamed on the way:
    // shareThumbnail becomes thumbNail, s3Url becomes originalVideoUrl and createdTimestamp
    // becomes createdAt.
    return VideoInfo(
        commentCount = this?.commentCount ?: 0,
        description = Regex("\\s+").replace(this?.description.orEmpty(), " "),
        likeCount = this?.likeCount ?: 0,
        thumbnailUrl = this?.thumbnailUrl.orEmpty(),
        title = this?.title.orEmpty(),
        topicId = this?.topicId.orEmpty(),
        user = this?.user.toUserInfo(),
        userId = this?.userId.orEmpty(),
        videoId = this?.videoId.orEmpty(),
        viewsCount = this?.viewsCount ?: 0,
        hashtagTitles = this?.hashtagTitles.orEmpty(),
        status = this?.status.orEmpty(),
        videoOwnerName = this?.videoOwnerName.orEmpty(),
        taggedUsers = this?.taggedUsers?.map { it.toUserInfo() }.orEmpty(),
        hashtags = this?.hashtags?.map { it.toHashtagInfo() }.orEmpty(),
        contentUrl = this?.contentUrlDto?.map { it.toContentUrl() }.orEmpty(),
        contentType = this?.contentType.orEmpty(),
        products = this?.productDto.orEmpty().map {
            // Price and discount fields default to 0 and 0L. An empty id counts as missing too: id
            // "" with legacyId "p9" gives "p9", and with both absent productId is "".
            Product(
                productName = it.productName.orEmpty(),
                mrp = it.mrp ?: 0,
                imageUrl = it.imageUrl.orEmpty(),
                shoppableLink = it.shoppableLink.orEmpty(),
                discountPrice = it.discountPrice ?: 0,
                discountStartDate = it.discountStartDate ?: 0L,
                discountEndDate = it.discountEndDate ?: 0L,
                // Falls back to the legacy id when the product has no id
                id = it.id?.takeIf { id -> id.isNotEmpty() } ?: it.legacyId.orEmpty(),
                callToAction = it.callToAction.orEmpty()
            )
        },
        shoppable = this?.shoppable?:false,
        categoryName = this?.categoryName.orEmpty(),
        categoryId = this?.categoryId.orEmpty(),
        shareThumbnail = this?.shareThumbnail.orEmpty(),
        createdAt = this?.createdTimestamp.orEmpty(),
        commentEnabled = this?.commentEnabled?:false,
        likeEnabled = this?.likeEnabled?:false,
        shareEnabled = this?.shareEnabled?:false,
        downloadEnabled = this?.downloadEnabled?:false,
        soundId = this?.soundId.orEmpty(),
        soundName = this?.soundName.orEmpty(),
        soundThumbnail = this?.soundThumbnail.orEmpty(),
        s3Url = this?.s3Url.orEmpty(),
        repostCount = this?.repostCount ?: 0,
        repost = this?.repost?:false,
        originalVideoId = this?.originalVideoId.orEmpty(),
        labels = this?.labels.orEmpty(),
    )
}

/**
 * A null category maps to empty ids and names with a video count of 0.
 */
fun CategoryDto?.toCategory(): Category {
    return Category(
        id = this?.id.orEmpty(),
        categoryId = this?.categoryId.orEmpty(),
        coverImage = this?.coverImage.orEmpty(),
        categoryVideoCount = this?.categoryVideoCount ?: 0,
        categoryName = this?.categoryName.orEmpty()
    )
}

/**
 * Unlike VideoInfo, topicId here is numeric and defaults to 0. The server's videoCount is stored
 * as hashtagVideosCount. Nested videos go through toVideoInfo, so their descriptions have
 * whitespace collapsed, but the challenge's own description is copied as it is.
 */
fun ChallengeDto?.toChallenge(): Challenge {
    return Challenge(
        id = this?.id.orEmpty(),
        categoryId = this?.categoryId.orEmpty(),
        categoryName = this?.categoryName.orEmpty(),
        commentCount = this?.commentCount ?: 0,
        contentType = this?.contentType.orEmpty(),
        contentUrl = this?.contentUrl.orEmpty().map { it.toContentUrl() },
        createdAt = this?.createdAt.orEmpty(),
        description = this?.description.orEmpty(),
        downloadUrl = this?.downloadUrl.orEmpty(),
        duration = this?.duration ?: 0,
        hashtags = this?.hashtags.orEmpty().map { it.toHashtagInfo() },
        height = this?.height ?: 0,
        hashtagTitles = this?.hashtagTitles.orEmpty(),
        likeCount = this?.likeCount ?: 0,
        shareCount = this?.shareCount ?: 0,
        s3Url = this?.s3Url.orEmpty(),
        soundUrl = this?.soundUrl.orEmpty(),
        status = this?.status.orEmpty(),
        taggedUsers = this?.taggedUsers.orEmpty().map { it.toUserInfo() },
        thumbnailUrl = this?.thumbnailUrl.orEmpty(),
        thumbnailUrls = this?.thumbnailUrls.orEmpty(),
        title = this?.title.orEmpty(),
        topicCreatedAt = this?.topicCreatedAt.orEmpty(),
        topicId = this?.topicId ?: 0,
        type = this?.type.orEmpty(),
        user = this?.user.toUserInfo(),
        userId = this?.userId.orEmpty(),
        videoId = this?.videoId.orEmpty(),
        videoOwnerName = this?.videoOwnerName.orEmpty(),
        videoUrls = this?.videoUrls.orEmpty(),
        viewsCount = this?.viewsCount ?: 0,
        visibility = this?.visibility.orEmpty(),
        width = this?.width ?: 0,
        videos = this?.videos.orEmpty().map { it.toVideoInfo() },
        hashtagId = this?.hashtagId.orEmpty(),
        backgroundImage = this?.backgroundImage.orEmpty(),
        videoCount = this?.videoCount ?: 0,
    )
}

/**
 * followersCount is stored as followerCount. A null profile gives empty strings and zero counts.
 */
fun ProfileDto?.toProfile(): Profile {
    return Profile(
        id = this?.id.orEmpty(),
        description = this?.description.orEmpty(),
        followersCount = this?.followersCount ?: 0,
        bannerUrl = this?.bannerUrl.orEmpty(),
        profileImageUrl = this?.profileImageUrl.orEmpty(),
        userId = this?.userId.orEmpty(),
        userName = this?.userName.orEmpty(),
        fullName = this?.fullName.orEmpty(),
        videoCount = this?.videoCount ?: 0
    )
}

/**
 * Serves both the owner and the tagged users of videos and challenges. A null user becomes a
 * UserInfo whose fields are all empty strings.
 */
fun UserDto?.toUserInfo():UserInfo{
    return UserInfo(
        email = this?.email.orEmpty(),
        fullName = this?.fullName.orEmpty(),
        profileImageUrl = this?.profileImageUrl.orEmpty(),
        userId = this?.userId.orEmpty(),
        userName = this?.userName.orEmpty()
    )
}

/**
 * The receiver is non-null, so callers map it only over list elements. Missing dimensions become 0
 * and missing urls an empty list.
 */
fun ContentUrlDto.toContentUrl(): ContentUrl {
    return ContentUrl(
        type = type.orEmpty(),
        urls = urls.orEmpty(),
        height = height ?: 0,
        width = width ?: 0
    )
}

/**
 * isChallenge stays a number, 0 when absent, and is not turned into a boolean here.
 */
fun HashtagsDto?.toHashtagInfo(): HashtagInfo {
    return HashtagInfo(
        hashtagId = this?.hashtagId.orEmpty(),
        isChallenge = this?.isChallenge ?: 0,
        title = this?.title.orEmpty(),
        videoCount = this?.videoCount ?: 0
    )
}
