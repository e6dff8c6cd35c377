/*
 * Turns a notification-detail network DTO into the domain NotificationDetail and wraps the outcome
 * in a ResultFromApi. map is the entry point. It switches to the caller's dispatcher, copies the
 * paging fields and hands the nested video payload to getItem. It then copies the status fields
 * onto the built object. getItem flattens the nullable video DTO into a VideoInfo, putting empty
 * strings, zeros, false, empty lists or a default UserInfo in place of every missing value, so
 * VideoInfo never receives a null. Anything thrown during mapping becomes a failure result instead
 * of escaping.
 */
package com.qp.data.mappers.notification

import com.qp.data.network.dto.notification.NotificationDetailDto
import com.qp.data.network.dto.notification.NotificationVideoDataDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.ContentUrl
import com.qp.domain.entities.feed.HashtagInfo
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.UserInfo
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.notification.NotificationDetail
import com.qp.domain.entities.notification.NotificationVideoData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Holds no state, so each call depends only on its arguments.
 */
object NotificationDetailsMapper {

    /**
     * Expects a non-null DTO, but its video may be null. In that case every field takes its
     * default: for example, duration becomes 0, the thumbnail URL becomes "", isShoppable becomes
     * false and the owner becomes UserInfo().
     */
    private fun getItem(dto: NotificationVideoDataDto) : NotificationVideoData {
        // Because the video may be null, every read below goes through ?. and then a default.
        val video = dto.videoDto
        // Boolean flags use == true, so both null and false become false. Entries in the
        // tagged-user list may themselves be null, and each one becomes a UserInfo of empty
        // strings. A product's id falls back to legacyId when it is null or empty: id "" with
        // legacyId "L1" gives "L1". The hashtag list goes through an as? cast, so a failed cast
        // leaves orEmpty to produce an empty list.
        val videoInfo = VideoInfo(
                duration = video?.duration ?: 0,
                thumbnailUrl = video?.thumbnailUrl.orEmpty(),
                hashtagTitles = video?.hashtagTitles.orEmpty(),
                userId = video?.userId.orEmpty(),
                viewsCount = video?.viewsCount ?: 0,
                taggedUsers = video?.taggedUsers?.map { taggedUser ->
                    UserInfo(
                        userName = taggedUser?.userName.orEmpty(),
                        email = taggedUser?.email.orEmpty(),
                        userId = taggedUser?.userId.orEmpty(),
                        fullName = taggedUser?.fullName.orEmpty(),
                        profileImageUrl = taggedUser?.profileImageUrl.orEmpty()
                    )
                }.orEmpty(),
                description = video?.description.orEmpty(),
                videoOwnerName = video?.videoOwnerName.orEmpty(),
                user = video?.user?.let {
                    // Only the owner's UserInfo sets followersCount, with null treated as 0.
                    // Tagged users keep whatever default UserInfo gives that field.
                    UserInfo(
                        userName = it.userName.orEmpty(),
                        email = it.email.orEmpty(),
                        userId = it.userId.orEmpty(),
                        fullName = it.fullName.orEmpty(),
                        profileImageUrl = it.profileImageUrl.orEmpty(),
                        followersCount = it.followersCount ?: 0
                    )
                } ?: UserInfo(),
                transcodingStatus = video?.transcodingStatus.orEmpty(),
                width = video?.width ?: 0,
                title = video?.title.orEmpty(),
                commentCount = video?.commentCount ?: 0,
                status = video?.status.orEmpty(),
                type = video?.type.orEmpty(),
                categoryId = video?.categoryId.orEmpty(),
                topicId = video?.topicId.orEmpty(),
                likeCount = video?.likeCount ?: 0,
                videoId = video?.videoId.orEmpty(),
                shoppable = video?.shoppable == true,
                products = video?.productDto?.map { product ->
                    Product(
                        discountEndDate = product.discountEndDate ?: 0L,
                        // fall back to the legacy id when the id is missing or empty
                        id = if (!product.id.isNullOrEmpty()) product.id.orEmpty() else product.legacyId.orEmpty(),
                        imageUrl = product.imageUrl.orEmpty(),
                        discountPrice = product.discountPrice?: 0,
                        productName = product.productName.orEmpty(),
                        discountStartDate = product.discountStartDate ?: 0L,
                        shoppableLink = product.shoppableLink.orEmpty(),
                        mrp = product.mrp?: 0,
                        callToAction = product.callToAction.orEmpty()
                    )
                }.orEmpty(),
                hashtags = (video?.hashtags?.map { hashtagInfo ->
                    HashtagInfo(
                        videoCount = hashtagInfo.videoCount ?: 0,
                        hashtagId = hashtagInfo.hashtagId.orEmpty(),
                        isChallenge = hashtagInfo.isChallenge ?: 0,
                        title = hashtagInfo.title.orEmpty()
                    )
                } as? MutableList<HashtagInfo>).orEmpty(),
                height = video?.height ?: 0,
                contentUrl = video?.contentUrlDto?.map { contentUrl ->
                    ContentUrl(
                        urls = contentUrl.urls.orEmpty(),
                        type = contentUrl.type.orEmpty()
                    )
                }.orEmpty(),
                createdAt = video?.createdTimestamp.orEmpty(),
                topicCreatedAt = video?.topicCreatedAt.orEmpty(),
                updatedAt = video?.updatedAt.orEmpty(),
                updatedTimestamp = video?.updatedTimestamp ?: 0L,
                id = video?.id.orEmpty() ,
                categoryName = video?.categoryName.orEmpty(),
                visibility = video?.visibility.orEmpty(),
                transcodingJobId = video?.transcodingJobId.orEmpty(),
                thumbnailUrls = video?.thumbnailUrls.orEmpty(),
                contentType = video?.contentType.orEmpty(),
                shareThumbnail = video?.shareThumbnail.orEmpty(),
                contentExpiry = video?.contentExpiry.orEmpty(),
                allowedRegions = video?.allowedRegions.orEmpty(),
                labels = video?.labels.orEmpty(),
                downloadEnabled = video?.downloadEnabled==true ,
                likeEnabled = video?.likeEnabled==true,
                commentEnabled = video?.commentEnabled==true,
                shareEnabled = video?.shareEnabled==true,
                soundId = video?.soundId.orEmpty(),
                soundName = video?.soundName.orEmpty(),
                soundThumbnail = video?.soundThumbnail.orEmpty(),
                soundUrl = video?.soundUrl.orEmpty(),
                s3Url = video?.s3Url.orEmpty(),
                repostCount = video?.repostCount ?: 0,
                repost = video?.repost ?: false,
                originalVideoId = video?.originalVideoId.orEmpty()
            )
        // The domain wrapper holds just this one VideoInfo.
        return NotificationVideoData(videoInfo)
    }

    /**
     * The caller picks the dispatcher. Errors raised while mapping come back as a failure value
     * rather than a thrown exception.
     */
    suspend fun map(
        detail: NotificationDetailDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<NotificationDetail> {
        // Runs the whole field copy on the given dispatcher, so passing a background dispatcher
        // keeps this work off the calling thread.
        return withContext(dispatcher) {
            try {
                // A missing data payload becomes NotificationVideoData(VideoInfo()), so data is
                // never null. Null paging values become 0, so a response with page null and total
                // 12 maps to page 0, total 12.
                val notificationDetail = NotificationDetail(
                    perPage = detail.perPage ?: 0,
                    total = detail.total ?: 0,
                    page = detail.page ?: 0,
                    data = detail.data?.let { getItem(it) } ?: NotificationVideoData(
                        VideoInfo()
                    )
                )
                // The status fields are set after construction because they are mutable
                // properties, not constructor parameters. They are copied as they are, with no
                // defaults, so nulls pass through here.
                notificationDetail.statusCode = detail.statusCode
                notificationDetail.statusMessage = detail.statusMessage
                notificationDetail.status = detail.status
                // Reached only when the mapping above finished without throwing.
                ResultFromApi.success(notificationDetail)
            } catch (e: Throwable) {
                // Any throwable from the construction or from getItem is reported here along with
                // its cause.
                ResultFromApi.failure(e)
            }
        }
    }

}
