/*
 * Turns a paged user-video response from the network layer into the domain timeline list, away
 * from the caller's thread. map switches to the supplied dispatcher and converts every item with
 * the private getRailItem extension. It then builds the list with the paging counts and copies the
 * response status onto it. The object holds no state, so nothing is shared between calls. Any
 * throwable raised along the way ends up as a failure result instead of escaping to the caller.
 */
package com.qp.data.mappers.profile

import com.qp.data.network.dto.profile.UserVideoDataDto
import com.qp.data.network.dto.profile.UserVideoListDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.ContentUrl
import com.qp.domain.entities.feed.HashtagInfo
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.UserInfo
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.profile.TimelineVideoData
import com.qp.domain.entities.profile.TimelineVideoList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Converts a [UserVideoListDto] response into a [TimelineVideoList].
 *
 * Any failure while mapping is returned as [ResultFromApi.failure].
 */
object UserVideoListMapper {

    /**
     * The caller chooses the dispatcher; withContext suspends until the mapping finishes there and
     * hands the result back in the caller's context.
     */
    suspend fun map(
        userVideoListDto: UserVideoListDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<TimelineVideoList> = withContext(dispatcher) {
        // One item that throws fails the whole response, so a partial list is never returned.
        try {
            // A null data list gives a success with no items; otherwise the items keep their
            // order.
            val items = (userVideoListDto.data ?: emptyList()).map { it.getRailItem() }
            // Missing paging fields become 0, so a response without them reads as page 0 with a
            // total of 0.
            ResultFromApi.success(
                TimelineVideoList(
                    data = items,
                    page = userVideoListDto.page ?: 0,
                    perPage = userVideoListDto.perPage ?: 0,
                    total = userVideoListDto.total ?: 0
                ).apply {
                    // The status fields are not constructor parameters, so they are set afterwards
                    // and copied as received, with no defaults applied.
                    statusCode = userVideoListDto.statusCode
                    status = userVideoListDto.status
                    statusMessage = userVideoListDto.statusMessage
                }
            )
        } catch (t: Throwable) {
            // The caught throwable is handed to the failure result as its cause.
            ResultFromApi.failure(t)
        }
    }

    /**
     * Translates a single user-video item. Missing values fall back to empty
     * strings, zero, false or empty lists, and whitespace runs in the
     * description are collapsed to a single space.
     */
    private fun UserVideoDataDto.getRailItem(): TimelineVideoData {
        // Held once so every nested field can be read with a safe call; when metakeys is null,
        // each VideoInfo field takes its empty, zero or false default.
        val md = metakeys
        // Some fields come from the item itself rather than from metakeys: categoryName,
        // categoryId, labels, originalVideoId, and watchCount from viewCount, which is separate
        // from videoViewCount taken from viewsCount. Booleans compared with == true turn null into
        // false. The description regex does not trim, so leading or trailing whitespace also
        // becomes one space: two spaces, "hi", a newline and "there" become " hi there". Tagged
        // users always get followersCount 0. A product whose id is null or empty uses legacyId,
        // which itself falls back to an empty string.
        return TimelineVideoData(
            assetId = assetId.orEmpty(),
            metakeyData = VideoInfo(
                commentCount = md?.commentCount ?: 0,
                description = md?.description.orEmpty().replace(Regex("\\s+"), " "),
                likeCount = md?.likeCount ?: 0,
                shareCount = md?.shareCount ?: 0,
                thumbnailUrl = md?.thumbnailUrl.orEmpty(),
                title = md?.title.orEmpty(),
                topicId = md?.topicId.orEmpty(),
                user = UserInfo(
                    email = md?.user?.email ?: "",
                    followersCount = md?.user?.followersCount ?: 0,
                    fullName = md?.user?.fullName ?: "",
                    profileImageUrl = md?.user?.profileImageUrl ?: "",
                    userId = md?.user?.userId ?: "",
                    userName = md?.user?.userName ?: ""
                ),
                userId = md?.userId.orEmpty(),
                videoId = md?.videoId.orEmpty(),
                videoOwnerName = md?.videoOwnerName.orEmpty(),
                viewsCount = md?.viewsCount ?: 0,
                taggedUsers = md?.taggedUsers?.map { tu ->
                    UserInfo(
                        userId = tu.userId.orEmpty(),
                        userName = tu.userName.orEmpty(),
                        fullName = tu.fullName.orEmpty(),
                        email = tu.email.orEmpty(),
                        followersCount = 0,
                        profileImageUrl = tu.profileImageUrl.orEmpty()
                    )
                }.orEmpty(),
                hashtagTitles = md?.hashtagTitles.orEmpty(),
                hashtags = md?.hashtags?.map { h ->
                    HashtagInfo(
                        hashtagId = h.hashtagId.orEmpty(),
                        isChallenge = h.isChallenge ?: 0,
                        title = h.title.orEmpty(),
                        videoCount = h.videoCount ?: 0
                    )
                }.orEmpty(),
                status = md?.status.orEmpty(),
                contentUrl = md?.contentUrlDto?.map { c ->
                    ContentUrl(
                        type = c.type.orEmpty(),
                        urls = c.urls.orEmpty(),
                        height = c.height ?: 0,
                        width = c.width ?: 0
                    )
                }.orEmpty(),
                contentType = md?.contentType.orEmpty(),
                products = md?.productDto?.map { p ->
                    Product(
                        productName = p.productName.orEmpty(),
                        callToAction = p.callToAction.orEmpty(),
                        mrp = p.mrp ?: 0,
                        imageUrl = p.imageUrl.orEmpty(),
                        shoppableLink = p.shoppableLink.orEmpty(),
                        discountPrice = p.discountPrice ?: 0,
                        discountStartDate = p.discountStartDate ?: 0L,
                        discountEndDate = p.discountEndDate ?: 0L,
                        // Prefer the current id and fall back to the legacy one when it is missing or empty.
                        id = if (!p.id.isNullOrEmpty()) p.id.orEmpty() else p.legacyId.orEmpty()
                    )
                }.orEmpty(),
                shoppable = md?.shoppable == true,
                categoryName = categoryName.orEmpty(),
                categoryId = categoryId.orEmpty(),
                shareThumbnail = md?.shareThumbnail.orEmpty(),
                commentEnabled = md?.commentEnabled == true,
                likeEnabled = md?.likeEnabled == true,
                shareEnabled = md?.shareEnabled == true,
                downloadEnabled = md?.downloadEnabled == true,
                labels = labels.orEmpty(),
                soundId = md?.soundId.orEmpty(),
                soundName = md?.soundName.orEmpty(),
                soundThumbnail = md?.soundThumbnail.orEmpty(),
                s3Url = md?.s3Url.orEmpty(),
                repostCount = md?.repostCount ?: 0,
                repost = md?.repost ?: false,
                originalVideoId = originalVideoId.orEmpty()
            ),
            viewCount = viewCount ?: 0
        )
    }
}
