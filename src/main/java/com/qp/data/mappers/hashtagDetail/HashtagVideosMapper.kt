/*
 * Turns the hashtag-detail video response into the domain HashtagDetailVideos entity and fills
 * every missing field with a default value, so domain code never receives nulls. The public map
 * function runs on the dispatcher the caller passes in. It builds one VideoInfo per video,
 * including its tagged users, hashtags, content URLs, owner and products, and then copies the
 * response status fields onto the result. Anything thrown while mapping is caught and returned as
 * a failure result rather than propagated. getProduct is a private helper that handles each
 * product entry.
 */
package com.qp.data.mappers.hashtagDetail

import com.qp.data.network.dto.feed.ProductDto
import com.qp.data.network.dto.hashtagDetail.HashtagDetailVideoResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.ContentUrl
import com.qp.domain.entities.feed.HashtagInfo
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.UserInfo
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.hashtagDetail.HashtagDetailVideos
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The object holds no state, so map can be called at the same time from any number of coroutines.
 */
object HashtagVideosMapper {

    /**
     * Missing product strings become empty and missing numbers become zero, and price is read from
     * the DTO's mrp field.
     */
    private fun getProduct(dto: ProductDto): Product {
        return Product(
            productName = dto.productName ?: "",
            mrp = dto.mrp ?: 0,
            imageUrl = dto.imageUrl ?: "",
            shoppableLink = dto.shoppableLink ?: "",
            discountPrice = dto.discountPrice ?: 0,
            discountStartDate = dto.discountStartDate ?: 0L,
            discountEndDate = dto.discountEndDate ?: 0L,
            // Falls back to the legacy id when the id is missing or empty
            id = if (dto.id?.isNotEmpty() == true) dto.id ?: "" else dto.legacyId ?: "",
            callToAction = dto.callToAction ?: ""
        )
    }

    /**
     * The result is whatever the try or catch block evaluates to inside withContext, so callers
     * always get a ResultFromApi and never an exception from mapping.
     */
    suspend fun map(
        hashtagVideoResDto : HashtagDetailVideoResDto,
        dispatcher: CoroutineDispatcher,
    ): ResultFromApi<HashtagDetailVideos> {

        return withContext(dispatcher) {
            try {

                // Pagination fields default to -1 instead of 0, so an absent page, perPage or
                // total can be told apart from a real zero. Each description has runs of
                // whitespace collapsed, so "a\n\n  b" becomes "a b". isLiked always starts false
                // because the response does not supply it.
                val videos = HashtagDetailVideos(
                    page = hashtagVideoResDto.page ?: -1,
                    perPage = hashtagVideoResDto.perPage ?: -1,
                    total = hashtagVideoResDto.total ?: -1,
                    listVideos = hashtagVideoResDto.data?.map { video ->
                        VideoInfo(
                            commentCount = video.commentCount ?: 0,
                            description = video.description.orEmpty().replace(Regex("\\s+"), " "),
                            likeCount = video.likeCount ?: 0,
                            thumbnailUrl = video.thumbnailUrl ?: "",
                            title = video.title ?: "",
                            topicId = video.topicId ?: "",
                            soundId = video.soundId ?: "",
                            userId = video.userId ?: "",
                            videoId = video.videoId ?: "",
                            viewsCount = video.viewsCount ?: 0,
                            taggedUsers = video.taggedUsers?.map {
                                // Tagged users always get followersCount 0, because the count is
                                // not read from the tagged-user DTO.
                                UserInfo(
                                    email = it.email ?: "",
                                    followersCount = 0,
                                    fullName = it.fullName ?: "",
                                    profileImageUrl = it.profileImageUrl ?: "",
                                    userId = it.userId ?: "",
                                    userName = it.userName ?: ""
                                )
                            }.orEmpty(),
                            hashtagTitles = video.hashtagTitles.orEmpty(),
                            status = video.status.orEmpty(),
                            isVideoLike = false,
                            hashtags = video.hashtags?.map {
                                // A missing isChallenge flag or video count becomes 0, and missing
                                // ids or titles become empty strings.
                                HashtagInfo(
                                    hashtagId = it.hashtagId.orEmpty(),
                                    isChallenge = it.isChallenge ?: 0,
                                    title = it.title.orEmpty(),
                                    videoCount = it.videoCount ?: 0
                                )
                            }.orEmpty(),
                            contentUrl = video.contentUrlDto?.map {
                                // Each content URL entry keeps its type and URL list, and a
                                // missing height or width becomes 0.
                                ContentUrl(
                                    type = it.type.orEmpty(),
                                    urls = it.urls.orEmpty(),
                                    height = it.height ?: 0,
                                    width = it.width ?: 0
                                )
                            }.orEmpty(),
                            contentType = video.contentType.orEmpty(),
                            user = video.user.let {
                                // let is called without a safe call, so a null user still produces
                                // a UserInfo whose fields are all empty or zero.
                                UserInfo(
                                    email = it?.email ?: "",
                                    followersCount = it?.followersCount ?: 0,
                                    fullName = it?.fullName ?: "",
                                    profileImageUrl = it?.profileImageUrl ?: "",
                                    userId = it?.userId ?: "",
                                    userName = it?.userName ?: ""
                                )
                            },
                            products = video.productDto.map {
                                // Every product entry goes through getProduct, so its id fallback
                                // and its defaults apply to each video's products.
                                getProduct(it)
                            },
                            repostCount = video.repostCount ?: 0,
                            repost = video.repost ?: false,
                            shoppable = video.shoppable == true,
                            categoryName = video.categoryName ?: "",
                            categoryId = video.categoryId ?: "",
                            createdAt = video.createdTimestamp ?: "",
                            likeEnabled = video.likeEnabled == true,
                            commentEnabled = video.commentEnabled == true,
                            shareThumbnail = video.shareThumbnail ?: "",
                            downloadEnabled = video.downloadEnabled == true,
                            contentExpiry = video.contentExpiry ?: "",
                            allowedRegions = video.allowedRegions.orEmpty(),
                            labels = video.labels.orEmpty(),
                            shareEnabled = video.shareEnabled == true,
                            soundName = video.soundName ?: "",
                            soundThumbnail = video.soundThumbnail ?: "",
                            s3Url = video.s3Url ?: "",
                            originalVideoId = video.originalVideoId ?: "",
                        )
                    }.orEmpty()
                ).apply {
                    // The status fields are assigned through apply after construction instead of
                    // being passed to the constructor, and they are copied from the response
                    // without change.
                    statusCode = hashtagVideoResDto.statusCode
                    statusMessage = hashtagVideoResDto.statusMessage
                    status = hashtagVideoResDto.status
                }
                ResultFromApi.success(videos)
            } catch (e: Throwable) {
                // Any Throwable raised while building the entity is wrapped as a failure result
                // carrying that throwable.
                ResultFromApi.failure(e)
            }
        }
    }
}
