/*
 * Converts a discover all-videos network response into the domain AllVideoInfo, wrapped in a
 * ResultFromApi success or failure. The extension map runs on the given dispatcher and copies the
 * paging counts from the response. It builds one VideoInfo per video and one HashtagItem per
 * hashtag, and takes the search value from the caller's DiscoverRequest. Most nullable response
 * fields become empty strings, zero, false or empty lists. The status fields are copied onto the
 * result after it is built.
 */
package com.qp.data.mappers.discover

import com.qp.data.network.dto.discover.allVideos.AllVideoInfoDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.discover.allVideo.AllVideoData
import com.qp.domain.entities.discover.allVideo.AllVideoInfo
import com.qp.domain.entities.discover.allVideo.HashtagItem
import com.qp.domain.entities.feed.ContentUrl
import com.qp.domain.entities.feed.HashtagInfo
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.UserInfo
import com.qp.domain.entities.feed.VideoInfo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Stateless holder for the mapping extension, so callers import AllVideoMapper.map to use it on an
 * AllVideoInfoDto.
 */
object AllVideoMapper {

    /**
     * The receiver is the response DTO, and this@map below refers to it. withContext runs the
     * whole mapping on the supplied dispatcher and suspends the caller until the result is ready.
     */
    suspend fun AllVideoInfoDto.map(dispatcher : CoroutineDispatcher , discoverReq : DiscoverRequest) : ResultFromApi<AllVideoInfo> = withContext(dispatcher) {
        // Any Throwable raised while building the domain objects is caught below and turned into a
        // failure result instead of propagating to the caller.
        try {
            ResultFromApi.success(
            AllVideoInfo(
                total = total,
                page = page,
                perPage = perPage ,
                data = data?.run {
                    // Runs only when data is non-null. A null data block yields a default
                    // AllVideoData() instead.
                    AllVideoData(
                        videos = videos.map {
                            // Each video is mapped field by field with defaults for nulls. The
                            // description has every run of whitespace, including newlines,
                            // collapsed to one space, and isUserLiked always starts as false.
                            VideoInfo(
                                commentCount = it.commentCount ?: 0,
                                description = it.description.orEmpty().replace("\\s+".toRegex(), " "),
                                likeCount = it.likeCount ?: 0,
                                isVideoLike = false,
                                thumbnailUrl = it.thumbnailUrl ?: "",
                                title = it.title ?: "",
                                topicId = it.topicId ?: "",
                                user = UserInfo(
                                    email = it.user?.email ?: "",
                                    followersCount = it.user?.followersCount ?: 0,
                                    fullName = it.user?.fullName ?: "",
                                    profileImageUrl = it.user?.profileImageUrl ?: "",
                                    userId = it.user?.userId ?: "",
                                    userName = it.user?.userName ?: ""
                                ),
                                userId = it.userId ?: "",
                                videoId = it.videoId ?: "",
                                viewsCount = it.viewsCount ?: 0,
                                taggedUsers = it.taggedUsers?.map {
                                    // Tagged users are given a fixed followersCount of 0, and
                                    // their other fields default to empty strings.
                                    UserInfo(email = it.email ?: "", followersCount = 0, fullName = it.fullName ?: "", profileImageUrl = it.profileImageUrl ?: "", userId = it.userId ?: "", userName = it.userName ?: "")
                                } ?: listOf(),
                                hashtagTitles = it.hashtagTitles ?: listOf(),
                                hashtags = it.hashtags?.map {
                                    // A missing isChallenge or videoCount becomes 0 and a missing
                                    // id or title becomes an empty string.
                                    HashtagInfo(hashtagId = it.hashtagId ?: "", isChallenge = it.isChallenge ?: 0, title = it.title ?: "", videoCount = it.videoCount ?: 0)
                                } ?: listOf(),
                                status = it.status ?: "",
                                contentType = it.contentType ?: "",
                                contentUrl = it.contentUrlDto?.map {
                                    // A missing type becomes an empty string, missing urls become
                                    // an empty list, and a missing width or height becomes 0.
                                    ContentUrl(it.type ?: "" ,it.urls ?: listOf() , width = it.width ?: 0 , height = it.height ?: 0 )
                                } ?: listOf() ,
                                products = it.productDto.map {
                                    // Prices, discount dates and text fields default to 0 or empty
                                    // strings. productId is chosen by the block below.
                                    Product(productName = it.productName ?: "", mrp = it.mrp ?: 0, imageUrl = it.imageUrl ?: "", shoppableLink = it.shoppableLink ?: "", discountPrice = it.discountPrice ?: 0, discountStartDate = it.discountStartDate ?: 0, discountEndDate = it.discountEndDate ?: 0 , id = kotlin.run {
                                        // isNullOrEmpty treats an empty id like a null one, so the
                                        // legacy identifier is used in both cases.
                                        if (it.id.isNullOrEmpty()){
                                            // For example, id = "" and legacyId = "L1" gives
                                            // productId "L1". If both are null, productId is "".
                                            it.legacyId ?: ""
                                        }else it.id ?: ""
                                    }, callToAction = it.callToAction ?: "")
                                },
                                shoppable = it.shoppable ?: false ,
                                categoryId = it.categoryId ?: "" ,
                                categoryName = it.categoryName ?: "",
                                createdAt = it.createdTimestamp ?: "",
                                deepLink = it.shareThumbnail ?: "",
                                contentExpiry = it.contentExpiry ?: "",
                                allowedRegions = it.allowedRegions ?: listOf(),
                                labels = it.labels ?: listOf(),
                                commentEnabled = it.commentEnabled  ?: false,
                                shareEnabled = it.shareEnabled ?: false,
                                likeEnabled = it.likeEnabled ?: false,
                                downloadEnabled = it.downloadEnabled ?: false,
                                soundId = it.soundId ?: "",
                                soundName = it.soundName ?: "",
                                soundThumbnail = it.soundThumbnail ?: "",
                                s3Url = it.s3Url ?: "",
                                repostCount = it.repostCount ?: 0 ,
                                repost = it.repost ?: false,
                                originalVideoId = it.originalVideoId ?: ""
                                )
                        } ,
                        hashtags = hashtags.map {
                            // Text fields default to empty strings, while videoCount and
                            // isChallenge are passed through unchanged.
                            HashtagItem(status = it.status ?: "" , videoCount = it.videoCount , createdBy = it.createdBy ?: "" , backgroundImage = it.backgroundImage ?: "" , bannerImage = it.bannerImage ?: "" , image = it.image ?: "" , description = it.description ?: "" , title = it.title ?: "" , id = it.id ?: "" , hashtagId = it.hashtagId ?: "" , createdAt = it.createdAt ?: "", updatedAt = it.updatedAt ?: "" , createdTimestamp = it.createdTimestamp ?: "" , updatedTimestamp = it.updatedTimestamp ?: "" , isChallenge = it.isChallenge , startDate = it.startDate ?: "" , endDate = it.endDate ?: "")

                        }
                    )
                } ?: AllVideoData(),
                searchKeyword =  discoverReq.search
            ).apply {
                // These values are set on the finished object rather than passed to its
                // constructor. They copy the response's own statusCode, statusMessage and status
                // through this@map.
                statusCode = this@map.statusCode
                statusMessage = this@map.statusMessage
                status = this@map.status
            }
            )
        } catch (e: Throwable) {
            // Whatever was thrown is kept in the failure result so callers can inspect it.
            ResultFromApi.failure(e)
        }
    }


}
