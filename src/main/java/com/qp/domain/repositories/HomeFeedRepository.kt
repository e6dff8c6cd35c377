/*
 * Declares the suspending contract a feed data source must meet. Most calls return a domain entity
 * inside ResultFromApi, so callers reach the entity only through that wrapper. Many listing calls
 * share HomeFeed as their result type, so one consumer can render any of them. The
 * String-returning variants take the same input types as their HomeFeed counterparts and leave
 * parsing to the caller. The last five members return bare values (FeedData?, Int?, Unit), so
 * their outcomes are not wrapped and null is their only sign of absence.
 */
package com.qp.domain.repositories

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.database.FeedData
import com.qp.domain.entities.feed.ClientTokenVerifyReq
import com.qp.domain.entities.feed.ClientUserInfo
import com.qp.domain.entities.feed.FeedParams
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.feed.MetaIds
import com.qp.domain.entities.feed.MetaIdsReqDto
import com.qp.domain.entities.feed.TopProfile
import com.qp.domain.entities.feed.comment.CommentByPostId
import com.qp.domain.entities.feed.comment.Comments
import com.qp.domain.entities.feed.comment.DeleteComment
import com.qp.domain.entities.feed.comment.EditComment
import com.qp.domain.entities.feed.comment.EditCommentReqDto
import com.qp.domain.entities.feed.comment.PostComment
import com.qp.domain.entities.feed.comment.PostCommentReqDto
import com.qp.domain.entities.feed.config.ConfigResponse
import com.qp.domain.entities.feed.conversion.ProductConversion
import com.qp.domain.entities.feed.event.VideoUserEvent
import com.qp.domain.entities.feed.like.VideoLikeList
import com.qp.domain.entities.feed.like.VideoLikeReqDto
import com.qp.domain.entities.feed.like.VideoLikeUnlike
import com.qp.domain.entities.feed.like.VideosLikeRequest
import com.qp.domain.entities.feed.report.PostReportReqDto
import com.qp.domain.entities.feed.report.PostVideoReport
import com.qp.domain.entities.feed.report.ReportVideo
import com.qp.domain.entities.feed.timeLine.MetaInfoRequest
import com.qp.domain.entities.feed.timeLine.ProductConversionRequest
import com.qp.domain.entities.feed.timeLine.ProductEventRequest
import com.qp.domain.entities.feed.timeLine.VideoEventByUserReq
import com.qp.domain.entities.notification.NotificationDetail
import com.qp.domain.entities.subFeed.SubFeedParams

/**
 * Every member is suspend, so callers need a coroutine or another suspend function.
 */
interface HomeFeedRepository {

    suspend fun getFeedVideo(limit: Int, offset: Int): ResultFromApi<HomeFeed>

    /**
     * type and id are plain Strings with no constraint in the signature, so which values are
     * accepted is decided by the implementation.
     */
    suspend fun getCarouselFeed(
        limit: Int,
        offset: Int,
        type: String,
        id: String
    ): ResultFromApi<HomeFeed>

    suspend fun videoLikeUnlike(videoLikeReqDto: VideoLikeReqDto): ResultFromApi<VideoLikeUnlike>

    /**
     * sort is a Boolean here, while getCommentReply takes an Int named deleted. Both return
     * Comments, so top-level comments and replies share one result shape.
     */
    suspend fun getComments(
        topicId: String,
        limit: Int,
        offset: Int,
        sort: Boolean
    ): ResultFromApi<Comments>

    suspend fun getCommentReply(
        postId: String,
        limit: Int,
        offset: Int,
        deleted: Int
    ): ResultFromApi<Comments>


    /**
     * Both ids are Strings in parent-then-reply order, so passing them swapped still compiles.
     */
    suspend fun getCommentById(
        parentCommentId: String,
        replyCommentId: String
    ): ResultFromApi<CommentByPostId>

    suspend fun postComment(postCommentReqDto: PostCommentReqDto): ResultFromApi<PostComment>

    suspend fun editComment(editCommentReqDto: EditCommentReqDto): ResultFromApi<EditComment>

    /**
     * Reuses the EditCommentReqDto request type from editComment but yields a DeleteComment
     * result.
     */
    suspend fun deleteComment(editCommentReqDto: EditCommentReqDto): ResultFromApi<DeleteComment>

    suspend fun videoEventByUser(req: VideoEventByUserReq): ResultFromApi<VideoUserEvent>

    suspend fun getReportData(): ResultFromApi<ReportVideo>

    /**
     * Returns NotificationDetail, the same type as NotificationRepository.getVideoDetailData, so
     * both results can feed one consumer.
     */
    suspend fun getVideoDetails(
        videoId: String,
        limit: Int,
        offset: Int
    ): ResultFromApi<NotificationDetail>

    suspend fun postVideoReport(req: PostReportReqDto): ResultFromApi<PostVideoReport>

    suspend fun getFollowingFeed(limit: Int, offset: Int): ResultFromApi<HomeFeed>

    suspend fun getTopProfiles(): ResultFromApi<TopProfile>

    suspend fun getMetaIds(req: MetaIdsReqDto): ResultFromApi<MetaIds>

    /**
     * type is an unconstrained String, as in getUserVideoList below.
     */
    suspend fun getHashtagVideoList(
        hashtagName: String,
        limit: Int,
        offset: Int,
        type: String
    ): ResultFromApi<HomeFeed>

    suspend fun getUserVideoList(
        userId: String,
        limit: Int,
        offset: Int,
        type: String
    ): ResultFromApi<HomeFeed>

    suspend fun getConfigData(): ResultFromApi<ConfigResponse>

    suspend fun getSubFeedVideo(input: SubFeedParams): ResultFromApi<HomeFeed>

    suspend fun getRecentVideos(input: FeedParams): ResultFromApi<HomeFeed>

    /**
     * Takes the same FeedParams as getRecentVideos but returns the payload as a String inside
     * ResultFromApi.
     */
    suspend fun getRecentVideosInString(input: FeedParams): ResultFromApi<String>

    /**
     * The String counterpart of getMetaInfo, taking the same MetaInfoRequest.
     */
    suspend fun getMetaInfoInString(input: MetaInfoRequest): ResultFromApi<String>

    suspend fun getMetaInfo(input: MetaInfoRequest): ResultFromApi<HomeFeed>

    suspend fun getVideoLikeByUser(req: VideosLikeRequest): ResultFromApi<VideoLikeList>

    suspend fun productEvent(req: ProductEventRequest): ResultFromApi<VideoUserEvent>

    suspend fun productConversion(req: ProductConversionRequest): ResultFromApi<ProductConversion>

    suspend fun verifyClientToken(req: ClientTokenVerifyReq): ResultFromApi<ClientUserInfo>

    /**
     * The result is nullable and unwrapped, so callers must handle null themselves.
     */
    suspend fun getFeedData(isFirstIndex: Boolean): FeedData?

    suspend fun getAvailableReadFeed(): Int?

    suspend fun updateReadStatus()

    /**
     * Accepts a nullable FeedData, so each implementation decides what saving null means.
     */
    suspend fun saveFeedData(request: FeedData?)

    suspend fun clearFeed()
}
