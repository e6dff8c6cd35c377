/*
 * Converts a challenge-detail video response DTO into the domain ChallengeDetailVideos, wrapped in
 * a ResultFromApi. The public map call switches to the supplied dispatcher and builds one
 * VideoInfo for each entry in the response's data list. It hands each attached product to
 * getProduct. Nearly every nullable DTO field is replaced by a neutral default (empty string,
 * zero, false or empty list), so the built domain objects hold none of the network's nulls. The
 * response's status code, message and status are then copied onto the result, and any exception
 * raised on the way is returned as a failure rather than thrown.
 */
package com.qp.data.mappers.challengeDetail

import com.qp.data.network.dto.challengeDetail.ChallengeDetailVideoResDto
import com.qp.data.network.dto.feed.ProductDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.challengeDetail.ChallengeDetailVideos
import com.qp.domain.entities.feed.ContentUrl
import com.qp.domain.entities.feed.HashtagInfo
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.UserInfo
import com.qp.domain.entities.feed.VideoInfo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Has no fields, so each call depends only on its arguments.
 */
object ChallengeDetailVideosMapper {

    /**
     * Maps one product DTO, replacing missing text with an empty string and missing prices or
     * discount dates with 0.
     */
    private fun getProduct(productDto: ProductDto): Product {
        // For productId, id wins unless it is null or empty, in which case legacyId is used. For
        // example, id "A" gives "A", while id "" with legacyId "L1" gives "L1", and both missing
        // gives "".
        return Product(
            productName = productDto.productName ?: "",
            callToAction = productDto.callToAction ?: "",
            mrp = productDto.mrp ?: 0,
            imageUrl = productDto.imageUrl ?: "",
            shoppableLink = productDto.shoppableLink ?: "",
            discountPrice = productDto.discountPrice ?: 0,
            discountStartDate = productDto.discountStartDate ?: 0,
            discountEndDate = productDto.discountEndDate ?: 0,
            id = if (productDto.id.isNullOrEmpty()) productDto.legacyId ?: "" else productDto.id ?: ""
        )
    }

    /**
     * The caller suspends until mapping finishes on the given dispatcher. A null data list yields
     * a success with no videos, not a failure.
     */
    suspend fun map(
        challengeDetailVideoResDto: ChallengeDetailVideoResDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<ChallengeDetailVideos> {
        // The try sits inside withContext, so errors thrown while mapping on the dispatcher come
        // back as a failure value and do not reach the caller as exceptions.
        return withContext(dispatcher) {
            try {
                // Each description has every run of whitespace, including newlines and tabs,
                // collapsed to one space without trimming. For example, "Hi\n\n  there" becomes
                // "Hi there" and "  x" becomes " x". Flags compared with == true, such as
                // isShoppable and isCommentEnabled, treat both null and false as false.
                val mapped = ChallengeDetailVideos(
                    listVideos = challengeDetailVideoResDto.data?.map { challengeDetailVideo ->
                        VideoInfo(
                            videoId = challengeDetailVideo.videoId ?: "",
                            videoOwnerName = challengeDetailVideo.videoOwnerName ?: "",
                            title = challengeDetailVideo.title ?: "",
                            description = challengeDetailVideo.description?.replace("\\s+".toRegex(), " ") ?: "",
                            userId = challengeDetailVideo.userId ?: "",
                            viewsCount = challengeDetailVideo.viewsCount ?: 0,
                            commentCount = challengeDetailVideo.commentCount ?: 0,
                            likeCount = challengeDetailVideo.likeCount ?: 0,
                            topicId = challengeDetailVideo.topicId ?: "",
                            thumbnailUrl = challengeDetailVideo.thumbnailUrl ?: "",
                            user = UserInfo(
                                email = challengeDetailVideo.user?.email ?: "",
                                followersCount = challengeDetailVideo.user?.followersCount ?: 0,
                                fullName = challengeDetailVideo.user?.fullName ?: "",
                                profileImageUrl = challengeDetailVideo.user?.profileImageUrl ?: "",
                                userId = challengeDetailVideo.user?.userId ?: "",
                                userName = challengeDetailVideo.user?.userName ?: ""
                            ),
                            taggedUsers = challengeDetailVideo.taggedUsers?.map {
                                // Tagged users always get a followersCount of 0, because no
                                // follower count is read from the tagged-user DTO.
                                UserInfo(
                                    email = it.email ?: "",
                                    followersCount = 0,
                                    fullName = it.fullName ?: "",
                                    profileImageUrl = it.profileImageUrl ?: "",
                                    userId = it.userId ?: "",
                                    userName = it.userName ?: ""
                                )
                            } ?: emptyList(),
                            hashtags = challengeDetailVideo.hashtags?.map {
                                // A missing isChallenge becomes 0, and isChallenge is kept as the
                                // number the DTO supplies, not turned into a Boolean.
                                HashtagInfo(
                                    hashtagId = it.hashtagId ?: "",
                                    isChallenge = it.isChallenge ?: 0,
                                    title = it.title ?: "",
                                    videoCount = it.videoCount ?: 0
                                )
                            } ?: emptyList(),
                            hashtagTitles = challengeDetailVideo.hashtagTitles ?: emptyList(),
                            status = challengeDetailVideo.status ?: "",
                            contentUrl = challengeDetailVideo.contentUrlDto?.map {
                                // Each content URL entry keeps its own url list. Missing width or
                                // height becomes 0, so callers cannot tell a missing size from a
                                // real zero.
                                ContentUrl(
                                    type = it.type ?: "",
                                    urls = it.urls ?: emptyList(),
                                    width = it.width ?: 0,
                                    height = it.height ?: 0
                                )
                            } ?: emptyList(),
                            contentType = challengeDetailVideo.contentType ?: "",
                            products = challengeDetailVideo.productDto.map { getProduct(it) },
                            shoppable = challengeDetailVideo.shoppable == true,
                            categoryName = challengeDetailVideo.categoryName ?: "",
                            categoryId = challengeDetailVideo.categoryId ?: "",
                            shareThumbnail = challengeDetailVideo.shareThumbnail ?: "",
                            commentEnabled = challengeDetailVideo.commentEnabled == true,
                            likeEnabled = challengeDetailVideo.likeEnabled == true,
                            shareEnabled = challengeDetailVideo.shareEnabled == true,
                            downloadEnabled = challengeDetailVideo.downloadEnabled == true,
                            soundId = challengeDetailVideo.soundId ?: "",
                            soundName = challengeDetailVideo.soundName ?: "",
                            soundThumbnail = challengeDetailVideo.soundThumbnail ?: "",
                            createdAt = challengeDetailVideo.createdTimestamp ?: "",
                            contentExpiry = challengeDetailVideo.contentExpiry ?: "",
                            allowedRegions = challengeDetailVideo.allowedRegions ?: emptyList(),
                            labels = challengeDetailVideo.labels ?: emptyList(),
                            repostCount = challengeDetailVideo.repostCount ?: 0,
                            repost = challengeDetailVideo.repost ?: false,
                            originalVideoId = challengeDetailVideo.originalVideoId ?: ""
                        )
                    } ?: emptyList()
                )
                // The status fields are set as properties after construction rather than passed to
                // the constructor, and they are copied as-is, nulls included.
                mapped.statusCode = challengeDetailVideoResDto.statusCode
                mapped.statusMessage = challengeDetailVideoResDto.statusMessage
                mapped.status = challengeDetailVideoResDto.status

                // The mapped object is wrapped as a success only after the status fields are set,
                // so callers always see them filled in.
                ResultFromApi.success(mapped)
            } catch (t: Throwable) {
                // Catching Throwable rather than Exception means errors are also turned into a
                // failure result here.
                ResultFromApi.failure(t)
            }
        }
    }
}
