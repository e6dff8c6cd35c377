/*
 * Converts a video detail response from the network into domain entities, replacing every missing
 * field with a fixed default so the domain objects never hold nulls. The only public entry point,
 * map, builds the whole VideoDetail tree on the dispatcher the caller passes and wraps it in a
 * ResultFromApi. Three private helpers convert products and content URLs and choose the playable
 * URL list. Nothing is stored between calls, so map can be called repeatedly and concurrently.
 */
package com.qp.data.mappers.feed.detail

import com.qp.data.network.api.ContentUrlDto
import com.qp.data.network.dto.feed.ProductDto
import com.qp.data.network.dto.feed.detail.VideoDetailDto
import com.qp.data.network.dto.feed.detail.VideoDetailResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.ContentUrl
import com.qp.domain.entities.feed.HashtagInfo
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.UserInfo
import com.qp.domain.entities.feed.comment.CommentInfo
import com.qp.domain.entities.feed.detail.VideoDetail
import com.qp.domain.entities.feed.detail.VideoDetailInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object VideoDetailMapper {

    /**
     * Runs on the given dispatcher and returns either a success holding the mapped VideoDetail or
     * a failure holding whatever was thrown while mapping.
     */
    suspend fun map(
        videoDetailResDto: VideoDetailResDto, dispatcher: CoroutineDispatcher
    ): ResultFromApi<VideoDetail> = withContext(dispatcher) {
        // Any Throwable raised while building the entities is returned as a failure value instead
        // of being thrown to the caller.
        try {
            // Missing paging fields become -1, while missing counts such as comments, likes and
            // views become 0. The description has every run of whitespace, including newlines,
            // collapsed to one space, so "a\n\n  b" becomes "a b".
            ResultFromApi.success(
                VideoDetail(success = videoDetailResDto.success ?: false,
                    message = videoDetailResDto.message ?: "",
                    page = videoDetailResDto.page ?: -1,
                    perPage = videoDetailResDto.perPage ?: -1,
                    total = videoDetailResDto.total ?: -1,
                    videoDetailInfo = VideoDetailInfo(
                        commentCount = videoDetailResDto.data?.videoData?.commentCount ?: 0,
                        description = videoDetailResDto.data?.videoData?.description?.replace("\\s+".toRegex(), " ")
                            ?: "",
                        likeCount = videoDetailResDto.data?.videoData?.likeCount ?: 0,
                        s3Url = videoDetailResDto.data?.videoData?.s3Url ?: "",
                        thumbnailUrl = videoDetailResDto.data?.videoData?.thumbnailUrl ?: "",
                        title = videoDetailResDto.data?.videoData?.title ?: "",
                        topicId = videoDetailResDto.data?.videoData?.topicId ?: "",
                        user = UserInfo(
                            email = videoDetailResDto.data?.videoData?.user?.email ?: "",
                            followersCount = videoDetailResDto.data?.videoData?.user?.followersCount ?: 0,
                            fullName = videoDetailResDto.data?.videoData?.user?.fullName ?: "",
                            profileImageUrl = videoDetailResDto.data?.videoData?.user?.profileImageUrl ?: "",
                            userId = videoDetailResDto.data?.videoData?.user?.userId ?: "",
                            userName = videoDetailResDto.data?.videoData?.user?.userName ?: ""
                        ),
                        userId = videoDetailResDto.data?.videoData?.userId ?: "",
                        videoOwnerName = videoDetailResDto.data?.videoData?.videoOwnerName ?: "",
                        videoId = videoDetailResDto.data?.videoData?.videoId ?: "",
                        viewsCount = videoDetailResDto.data?.videoData?.viewsCount ?: 0,
                        taggedUsers = videoDetailResDto.data?.videoData?.taggedUsers?.map {
                            // Tagged users are mapped without a follower count, so followersCount
                            // is always 0 for them.
                            UserInfo(
                                email = it.email ?: "",
                                followersCount = 0,
                                fullName = it.fullName ?: "",
                                profileImageUrl = it.profileImageUrl ?: "",
                                userId = it.userId ?: "",
                                userName = it.userName ?: ""
                            )
                        } ?: emptyList(),
                        hashtagTitles = videoDetailResDto.data?.videoData?.hashtagTitles ?: emptyList(),
                        hashtags = videoDetailResDto.data?.videoData?.hashtags?.map {
                            // The challenge flag is the numeric isChallenge value, with 0 when it
                            // is absent.
                            HashtagInfo(
                                hashtagId = it.hashtagId ?: "",
                                isChallenge = it.isChallenge ?: 0,
                                title = it.title ?: "",
                                videoCount = it.videoCount ?: 0,
                            )
                        } ?: emptyList(),
                        posts = videoDetailResDto.data?.posts?.map {
                            // Comments are read from data.posts, not from videoData. The same
                            // replyCount value fills both replyCount and childCommentCount.
                            CommentInfo(
                                description = it.description ?: "",
                                fullName = it.fullName ?: "",
                                postId = it.postId ?: "",
                                profileImageUrl = it.profileImageUrl ?: "",
                                userId = it.userId ?: "",
                                userName = it.userName ?: "",
                                replyCount = it.replyCount ?: 0,
                                displayReplyCount = it.replyCount ?: 0,
                                commentRefId = it.commentRefId ?: 0,
                            )
                        } ?: emptyList(),
                        status = videoDetailResDto.data?.videoData?.status ?: "",
                        false,
                        products = videoDetailResDto.data?.videoData?.productDto?.map {
                            // Each product goes through getProduct. A null product list becomes an
                            // empty list.
                            getProduct(it)
                        } ?: emptyList(),
                        shoppable = videoDetailResDto.data?.videoData?.shoppable ?: false,
                        contentUrls = videoDetailResDto.data?.videoData?.contentUrls?.map {
                            // Each content URL entry goes through getContentUrl. A null list
                            // becomes an empty list.
                            getContentUrl(it)
                        } ?: emptyList(),
                        videoUrls = getVideoUrl(videoDetailResDto.data?.videoData),
                        contentType = videoDetailResDto.data?.videoData?.contentType ?: ""
                    )
                )
            )
        } catch (e: Throwable) {
            // The failure keeps the original throwable so the caller can inspect it.
            ResultFromApi.failure(e)
        }
    }

    /**
     * Copies one content URL entry. Missing dimensions become 0 and a missing URL list becomes
     * empty.
     */
    private fun getContentUrl(dto: ContentUrlDto): ContentUrl {
        return ContentUrl(
            type = dto.type ?: "",
            urls = dto.urls ?: emptyList(),
            height = dto.height ?: 0,
            width = dto.width ?: 0
        )
    }

    /**
     * Prices and discount dates default to 0 when absent. The id prefers a non-empty id, then
     * legacyId, then an empty string. For example, id "" with legacyId "L1" gives "L1", and null
     * for both gives "".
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
            id = dto.id?.takeIf { id -> id.isNotEmpty() } ?: dto.legacyId ?: "",
            callToAction = dto.callToAction ?: ""
        )
    }

    // Falls back to the single S3 URL when no video URLs are given
    private fun getVideoUrl(dto: VideoDetailDto?): List<String> {
        // isNullOrEmpty is true when dto itself is null, when videoUrls is null, or when it is an
        // empty list.
        return if (dto?.videoUrls.isNullOrEmpty()) {
            // The returned list is never empty. With no dto, or with a null s3Url, it holds one
            // empty string.
            mutableListOf(dto?.s3Url ?: "")
        } else {
            // In this branch videoUrls is known to be non-empty, so it is returned unchanged.
            dto?.videoUrls ?: emptyList()
        }
    }
}
