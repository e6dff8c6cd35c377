/*
 * Converts a challenge-detail network response into a domain ChallengeDetailList wrapped in
 * ResultFromApi. The map function runs on the dispatcher the caller passes in, so the conversion
 * happens on that dispatcher rather than on the caller's context. It builds the challenge header,
 * then one VideoInfo per video, with getProduct handling each product. Missing values become empty
 * strings, zeros, false or empty lists. Any Throwable raised while building comes back as a
 * failure result instead of being thrown to the caller.
 */
package com.qp.data.mappers.challengeDetail

import com.qp.data.network.dto.challengeDetail.ChallengeDetailDto
import com.qp.data.network.dto.feed.ProductDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.challengeDetail.ChallengeDataInfo
import com.qp.domain.entities.challengeDetail.ChallengeDetailInfo
import com.qp.domain.entities.challengeDetail.ChallengeDetailList
import com.qp.domain.entities.feed.ContentUrl
import com.qp.domain.entities.feed.HashtagInfo
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.UserInfo
import com.qp.domain.entities.feed.VideoInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Holds no state, so map can be called from any coroutine in any order.
 */
object ChallengeDetailMapper {


    /**
     * Copies a product field by field, with an empty string for missing text and 0 for missing
     * numbers. For the product id, the id is used unless it is null or empty; only then does
     * legacyId apply, and "" if that is null too. For example, id "" with legacyId "p9" gives
     * "p9", and id "a1" with legacyId "p9" gives "a1".
     */
    private fun getProduct(productDto: ProductDto): Product {
        return Product(
            productName = productDto.productName.orEmpty(),
            callToAction = productDto.callToAction.orEmpty(),
            mrp = productDto.mrp ?: 0,
            imageUrl = productDto.imageUrl.orEmpty(),
            shoppableLink = productDto.shoppableLink.orEmpty(),
            discountPrice = productDto.discountPrice ?: 0,
            discountStartDate = productDto.discountStartDate ?: 0,
            discountEndDate = productDto.discountEndDate ?: 0,
            id = if (productDto.id.isNullOrEmpty()) productDto.legacyId ?: "" else productDto.id ?: ""
        )
    }

    /**
     * The result carries the mapped header and videos together with the paging numbers and status
     * fields copied from the same response.
     */
    suspend fun map(
        challengeDetailList: ChallengeDetailDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<ChallengeDetailList> = withContext(dispatcher) {
        // Every step of the mapping sits inside this try, so an exception anywhere yields
        // ResultFromApi.failure rather than a partial object.
        try {

            // Descriptions pass through a \s+ replacement, so every run of spaces, tabs or line
            // breaks becomes a single space. For example, "win\n\n  big" becomes "win big".
            // Leading and trailing runs shrink to one space but are not removed.
            val challengeMainData = ChallengeDetailInfo(
                challenge = ChallengeDataInfo(
                    backgroundImage = challengeDetailList.data?.challenge?.backgroundImage.orEmpty(),
                    bannerImage = challengeDetailList.data?.challenge?.bannerImage.orEmpty(),
                    description = challengeDetailList.data?.challenge?.description.orEmpty()
                        .replace(Regex("\\s+"), " "),
                    videoCount = challengeDetailList.data?.challenge?.videoCount ?: 0,
                    title = challengeDetailList.data?.challenge?.title.orEmpty(),
                    image = challengeDetailList.data?.challenge?.image.orEmpty(),
                    startDate = challengeDetailList.data?.challenge?.startDate.orEmpty(),
                    endDate = challengeDetailList.data?.challenge?.endDate.orEmpty()
                ),
                videos = challengeDetailList.data?.videos?.map {

                    // Tagged users always get a followersCount of 0, because only the video
                    // owner's follower count is read here. For the tagged-user, hashtag and
                    // content-url lists, a null source list gives emptyList(); a list that is
                    // present keeps one mapped entry per item. Products are mapped with getProduct
                    // and no null check on the list.
                    VideoInfo(
                        commentCount = it.commentCount ?: 0,
                        description = it.description.orEmpty()
                            .replace(Regex("\\s+"), " "),
                        likeCount = it.likeCount ?: 0,
                        thumbnailUrl = it.thumbnailUrl.orEmpty(),
                        title = it.title.orEmpty(),
                        topicId = it.topicId.orEmpty(),
                        user = UserInfo(
                            email = it.user?.email.orEmpty(),
                            followersCount = it.user?.followersCount ?: 0,
                            fullName = it.user?.fullName.orEmpty(),
                            profileImageUrl = it.user?.profileImageUrl.orEmpty(),
                            userId = it.user?.userId.orEmpty(),
                            userName = it.user?.userName.orEmpty()
                        ),
                        userId = it.userId.orEmpty(),
                        videoId = it.videoId.orEmpty(),
                        labels = it.labels ?: emptyList(),
                        taggedUsers = it.taggedUsers?.map { user ->
                            UserInfo(
                                email = user.email.orEmpty(),
                                followersCount = 0,
                                fullName = user.fullName.orEmpty(),
                                profileImageUrl = user.profileImageUrl.orEmpty(),
                                userId = user.userId.orEmpty(),
                                userName = user.userName.orEmpty()
                            )
                        } as? MutableList<UserInfo> ?: emptyList(),
                        hashtags = it.hashtags?.map { hashtag ->
                            HashtagInfo(
                                hashtagId = hashtag.hashtagId.orEmpty(),
                                isChallenge = hashtag.isChallenge ?: 0,
                                title = hashtag.title.orEmpty(),
                                videoCount = hashtag.videoCount ?: 0
                            )
                        } as? MutableList<HashtagInfo> ?: emptyList(),
                        status = it.status.orEmpty(),
                        contentUrl = it.contentUrlDto?.map { url ->
                            ContentUrl(
                                type = url.type.orEmpty(),
                                urls = url.urls ?: emptyList(),
                                width = url.width ?: 0,
                                height = url.height ?: 0
                            )
                        } as? MutableList<ContentUrl> ?: emptyList(),
                        type = it.contentType.orEmpty(),
                        products = it.productDto.map { product -> getProduct(product) },
                        shoppable = it.shoppable ?: false,
                        categoryName = it.categoryName.orEmpty(),
                        categoryId = it.categoryId.orEmpty(),
                        videoOwnerName = it.videoOwnerName.orEmpty(),
                        createdAt = it.createdTimestamp.orEmpty(),
                        allowedRegions = it.allowedRegions ?: emptyList(),
                        shareThumbnail = it.shareThumbnail.orEmpty(),
                        contentExpiry = it.contentExpiry.orEmpty(),
                        commentEnabled = it.commentEnabled ?: false,
                        shareEnabled = it.shareEnabled ?: false,
                        likeEnabled = it.likeEnabled ?: false,
                        downloadEnabled = it.downloadEnabled ?: false,
                        soundId = it.soundId.orEmpty(),
                        soundName = it.soundName.orEmpty(),
                        soundThumbnail = it.soundThumbnail.orEmpty(),
                        repostCount = it.repostCount ?: 0,
                        repost = it.repost ?: false,
                        originalVideoId = it.originalVideoId ?: "",
                    )
                } as? MutableList<VideoInfo> ?: mutableListOf()
            )

            // Missing page, perPage or total values become 0, so a caller cannot tell an absent
            // total from a real zero.
            val challengeList = ChallengeDetailList(
                challengeDetailInfo = challengeMainData,
                page = challengeDetailList.page ?: 0,
                perPage = challengeDetailList.perPage ?: 0,
                total = challengeDetailList.total ?: 0
            ).apply {
                // The status fields are set on the built object inside apply, after the
                // constructor call, and are copied from the response as they are, without
                // defaults.
                statusCode = challengeDetailList.statusCode
                statusMessage = challengeDetailList.statusMessage
                status = challengeDetailList.status
            }

            // This is reached only when every field above mapped without throwing.
            ResultFromApi.success(challengeList)
        } catch (e: Throwable) {
            // The caught Throwable is passed into the failure result unchanged, so callers can
            // inspect the original exception.
            ResultFromApi.failure(e)
        }
    }


}
