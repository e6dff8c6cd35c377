/*
 * Converts a user-videos network response into the domain UserVideos model, wrapped in a
 * ResultFromApi, on a dispatcher the caller supplies. Every nullable DTO field is swapped for a
 * default: an empty string, zero, false or an empty list, and -1 for the paging numbers. Each
 * video's owner, tagged users, hashtags, content URLs and products are mapped inline, and products
 * go through getProduct. Status fields are copied onto the result after it is built, and any
 * exception thrown while mapping becomes a failure result rather than propagating.
 */
package com.qp.data.mappers.profile

import com.qp.data.network.dto.feed.ProductDto
import com.qp.data.network.dto.profile.UserVideoResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.ContentUrl
import com.qp.domain.entities.feed.HashtagInfo
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.UserInfo
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.profile.UserVideos
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object UserVideosMapper {
    /**
     * Fills each missing product field with an empty string or zero. The id rule picks the first
     * usable value: id "" with legacyId "L1" gives "L1", id "P9" gives "P9", and both null gives
     * "".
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
            id = (productDto.id?.takeIf { it.isNotEmpty() } ?: productDto.legacyId) ?: "",
        )
    }

    /**
     * Runs the whole conversion inside withContext, so the regex work and list building happen on
     * the given dispatcher and the caller suspends until it finishes.
     */
    suspend fun map(
        userVideoResDto: UserVideoResDto,
        dispatcher: CoroutineDispatcher,
    ): ResultFromApi<UserVideos> = withContext(dispatcher) {
        // Covers the whole mapping, including the products map, which has no null fallback.
        try {
            // Paging values default to -1 rather than 0, so an absent total stays distinct from a
            // real count of zero. A null data list gives an empty video list. Descriptions have
            // each run of whitespace collapsed to one space, so "a \n\t b" becomes "a b".
            ResultFromApi.success(UserVideos(page = userVideoResDto.page ?: -1, perPage = userVideoResDto.perPage ?: -1, total = userVideoResDto.total ?: -1, listUserVideos = userVideoResDto.data?.map { video ->
                VideoInfo(
                    description = video.description?.replace("\\s+".toRegex(), " ") ?: "",
                    videoId = video.videoId ?: "",
                    viewsCount = video.viewsCount ?: 0,
                    thumbnailUrl = video.thumbnailUrl ?: "",
                    hashtagTitles = video.hashtagTitles ?: emptyList(),
                    title = video.title ?: "",
                    userId = video.userId ?: "",
                    user = UserInfo(email = video.user?.email ?: "", followersCount = video.user?.followersCount ?: 0, fullName = video.user?.fullName ?: "", profileImageUrl = video.user?.profileImageUrl ?: "", userId = video.user?.userId ?: "", userName = video.user?.userName ?: ""),
                    taggedUsers = video.taggedUsers?.map { tagUser -> UserInfo(email = tagUser.email ?: "", followersCount = 0, fullName = tagUser.fullName ?: "", profileImageUrl = tagUser.profileImageUrl ?: "", userId = tagUser.userId ?: "", userName = tagUser.userName ?: "") } ?: emptyList(),
                    categoryId = video.categoryId ?: "",
                    categoryName = video.categoryName ?: "",
                    hashtags = video.hashtags?.map { hashtags -> HashtagInfo(hashtagId = hashtags.hashtagId ?: "", title = hashtags.title ?: "", isChallenge = hashtags.isChallenge ?: 0, videoCount = hashtags.videoCount ?: 0) } ?: emptyList(),
                    likeCount = video.likeCount ?: 0,
                    commentCount = video.commentCount ?: 0,
                    shoppable = video.shoppable ?: false,
                    products = video.productDto.map { products -> getProduct(products) },
                    topicId = video.topicId ?: "",
                    contentUrl = video.contentUrlDto?.map { contentUrlDto -> ContentUrl(type = contentUrlDto.type ?: "", urls = contentUrlDto.urls ?: emptyList(), width = contentUrlDto.width ?: 0, height = contentUrlDto.height ?: 0) } ?: emptyList(),
                    videoOwnerName = video.videoOwnerName ?: "",
                    status = video.status ?: "",
                    shareThumbnail = video.shareThumbnail ?: "",
                    contentType = video.contentType ?: "",
                    allowedRegions = video.allowedRegions ?: emptyList(),
                    contentExpiry = video.contentExpiry ?: "",
                    s3Url = video.s3Url ?: "",
                    labels = video.labels ?: emptyList(),
                    commentEnabled = video.commentEnabled ?: false,
                    shareEnabled = video.shareEnabled ?: false,
                    soundId = video.soundId ?: "",
                    soundName = video.soundName ?: "",
                    soundThumbnail = video.soundThumbnail ?: "",
                    originalVideoId = video.originalVideoId ?: "",
                    repostCount = video.repostCount ?: 0,
                    repost = video.repost ?: false,
                )
            } ?: emptyList()).also {
                // The status fields are set through also on the UserVideos instance after
                // construction, so they exist as properties on that object rather than as
                // constructor arguments.
                it.statusCode = userVideoResDto.statusCode
                it.statusMessage = userVideoResDto.statusMessage
                it.status = userVideoResDto.status
            })
        } catch (error: Throwable) {
            // Catching Throwable means any exception or error raised during mapping is handed back
            // as a failure value instead of being thrown to the caller.
            ResultFromApi.failure(error)
        }
    }
}
