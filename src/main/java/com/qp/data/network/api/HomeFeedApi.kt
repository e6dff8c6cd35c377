/*
 * Declares the Retrofit calls behind the home feed and video interactions: feed lists, metadata
 * lookups, activity-timeline events, comments, likes, reports, curated widgets, challenge and
 * discover lists, and app config. Retrofit generates the implementation, and each suspend call
 * makes one HTTP request. The NetworkResponse variants return a parsed DTO, while the InString
 * variants return the raw Response so the body can be read as text. List calls page with limit and
 * offset, which Retrofit appends in parameter order, for example ?limit=10&offset=20.
 */
package com.qp.data.network.api

import com.qp.data.network.curation.WidgetResponseDto
import com.qp.data.network.dto.challengeDetail.ChallengeDetailDto
import com.qp.data.network.dto.discover.allVideos.AllVideoInfoDto
import com.qp.data.network.dto.feed.ClientTokenVerifyResDto
import com.qp.data.network.dto.feed.FeedVideoResDto
import com.qp.data.network.dto.feed.MetaIdsResDto
import com.qp.data.network.dto.feed.TopProfileResDto
import com.qp.data.network.dto.feed.comment.CommentByPostIdDto
import com.qp.data.network.dto.feed.comment.CommentByPostIdRequestDto
import com.qp.data.network.dto.feed.comment.CommentListResDto
import com.qp.data.network.dto.feed.comment.DeleteCommentResDto
import com.qp.data.network.dto.feed.comment.EditCommentResDto
import com.qp.data.network.dto.feed.comment.PostCommentResDto
import com.qp.data.network.dto.feed.config.ConfigDto
import com.qp.data.network.dto.feed.conversion.ProductConversionDto
import com.qp.data.network.dto.feed.event.VideoEventResDto
import com.qp.data.network.dto.feed.like.PostVideoLikeResDto
import com.qp.data.network.dto.feed.like.VideoLikeResDto
import com.qp.data.network.dto.feed.meta.MetaVideoDto
import com.qp.data.network.dto.feed.report.PostReportResDto
import com.qp.data.network.dto.feed.report.ReportDataResDto
import com.qp.data.network.dto.notification.NotificationDetailDto
import com.qp.data.network.response.NetworkResponse
import com.qp.domain.entities.feed.ClientTokenVerifyReq
import com.qp.domain.entities.feed.MetaIdsReqDto
import com.qp.domain.entities.feed.comment.EditCommentReqDto
import com.qp.domain.entities.feed.comment.PostCommentReqDto
import com.qp.domain.entities.feed.like.VideoLikeReqDto
import com.qp.domain.entities.feed.like.VideosLikeRequest
import com.qp.domain.entities.feed.report.PostReportReqDto
import com.qp.domain.entities.feed.timeLine.MetaInfoRequest
import com.qp.domain.entities.feed.timeLine.ProductConversionRequest
import com.qp.domain.entities.feed.timeLine.ProductEventRequest
import com.qp.domain.entities.feed.timeLine.VideoEventByUserReq

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface HomeFeedApi {
    @GET("v1/creator/videos/recent")
    suspend fun getRecentVideos(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<FeedVideoResDto>

    /**
     * Same path and queries as getRecentVideos but skips conversion; the caller reads the
     * ResponseBody itself and should close it to release the connection.
     */
    @GET("v1/creator/videos/recent")
    suspend fun getRecentVideosInString(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<ResponseBody>


    /**
     * Uses POST so that the MetaIdsReqDto travels in the request body instead of the query string.
     */
    @POST("v1/user/profile/MetaIds")
    suspend fun getMetaIds(
        @Body metaIdsReqDto: MetaIdsReqDto
    ): NetworkResponse<MetaIdsResDto>

    /**
     * Whatever the parameter is called, its ClientTokenVerifyReq is sent as the request body of
     * the client sign-in.
     */
    @POST("v1/client/signin")
    suspend fun verifyClientToken(
        @Body clientTokenVerifyReq: ClientTokenVerifyReq
    ): NetworkResponse<ClientTokenVerifyResDto>

    @GET("v1/creator/fetchVideoList")
    suspend fun getVideos(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<FeedVideoResDto>


    /**
     * Takes no paging or filter parameters, so the whole report data comes back in one response.
     */
    @GET("v1/creator/reports")
    suspend fun getReportData(): NetworkResponse<ReportDataResDto>

    /**
     * Uses POST because the lookup lives in the MetaInfoRequest body. getMetaInfoInString sends
     * the same body and returns the reply unparsed.
     */
    @POST("v1/user/Meta_info")
    suspend fun getMetaInfo(
        @Body metaInfoRequest: MetaInfoRequest
    ): NetworkResponse<MetaVideoDto>

    @POST("v1/user/Meta_info")
    suspend fun getMetaInfoInString(
        @Body metaInfoRequest: MetaInfoRequest
    ): Response<ResponseBody>

    /**
     * Three methods post to this same eventAction path with different body types:
     * VideoEventByUserReq, ProductEventRequest and ProductConversionRequest. The server can only
     * tell them apart by the body content.
     */
    @POST("v1/activity-timeline/eventAction")
    suspend fun videoEventByUser(
        @Body videoEventByUserReq: VideoEventByUserReq
    ): NetworkResponse<VideoEventResDto>

    @POST("v1/activity-timeline/eventAction")
    suspend fun productEvent(
        @Body productEventRequest: ProductEventRequest
    ): NetworkResponse<VideoEventResDto>

    /**
     * Shares the eventAction path with the two calls above but parses the reply as
     * ProductConversionDto rather than VideoEventResDto.
     */
    @POST("v1/activity-timeline/eventAction")
    suspend fun productConversion(
        @Body request: ProductConversionRequest
    ): NetworkResponse<ProductConversionDto>

    /**
     * Comments share one path and differ by method: POST creates, PUT edits and DELETE removes.
     */
    @POST("v1/activity-timeline/comment")
    suspend fun postComment(
        @Body reqBody: PostCommentReqDto
    ): NetworkResponse<PostCommentResDto>

    @PUT("v1/activity-timeline/comment")
    suspend fun editComment(
        @Body reqBody: EditCommentReqDto
    ): NetworkResponse<EditCommentResDto>

    /**
     * postId selects the parent whose replies are listed, and deleted is sent as an integer flag
     * in the query.
     */
    @GET("v1/activity-timeline/commentReply")
    suspend fun getCommentReply(
        @Query("postId") postId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("deleted") deleted: Int,
    ): NetworkResponse<CommentListResDto>

    /**
     * Retrofit writes the Boolean sort into the query string as true or false.
     */
    @GET("v1/activity-timeline/comment")
    suspend fun getCommentList(
        @Query("topicId") topicId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sort") sort: Boolean,
    ): NetworkResponse<CommentListResDto>

    @POST("v1/activity-timeline/getCommentByPostId")
    suspend fun getCommentByPostId(
        @Body request: CommentByPostIdRequestDto
    ): NetworkResponse<CommentByPostIdDto>

    @HTTP(method = "DELETE", path = "v1/activity-timeline/comment", hasBody = true)
    suspend fun deleteComment(
        @Body reqBody: EditCommentReqDto
    ): NetworkResponse<DeleteCommentResDto>

    @GET("v1/creator/video/following")
    suspend fun getFollowingVideos(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): NetworkResponse<FeedVideoResDto>

    /**
     * A POST, so the videos whose like state is wanted travel in the VideosLikeRequest body.
     */
    @POST("v1/creator/fetchVideoList/likes")
    suspend fun getVideoLikeByUser(
        @Body userVideosLikeReq: VideosLikeRequest
    ): NetworkResponse<PostVideoLikeResDto>

    @POST("v1/creator/report")
    suspend fun postReport(
        @Body postReportReqDto: PostReportReqDto
    ): NetworkResponse<PostReportResDto>

    /**
     * placement selects which curated slot to load. getCurationInString sends the same three
     * queries and returns the raw response.
     */
    @GET("v1/content/curated")
    suspend fun getCuration(
        @Query("placement") placement: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): NetworkResponse<WidgetResponseDto>

    @GET("v1/content/curated")
    suspend fun getCurationInString(
        @Query("placement") placement: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Response<ResponseBody>

    /**
     * event is passed through as a plain string filter, with no value checked on the client.
     */
    @GET("v1/activity-timeline/lists")
    suspend fun getEventFeedVideo(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("event") event: String,
    ): NetworkResponse<FeedVideoResDto>

    /**
     * The query key is hashtagId although the parameter is named search. LeaderBoardApi calls the
     * same path with only hashtagId and no paging.
     */
    @GET("v1/challenges/detail")
    suspend fun getChallengeDetail(
        @Query("hashtagId") search: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): NetworkResponse<ChallengeDetailDto>

    @GET("v1/discover/allVideos")
    suspend fun getAllVideos(
        @Query("search") search: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): NetworkResponse<AllVideoInfoDto>

    @GET("v1/user/profile/videoList")
    suspend fun getUserVideoList(
        @Query("userId") userId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): NetworkResponse<FeedVideoResDto>

    /**
     * No parameters; the whole config comes from the v2 path in one reply.
     */
    @GET("v2/user/config")
    suspend fun getConfigData(): NetworkResponse<ConfigDto>

    /**
     * Same path as NotificationApi.postLike, but with different request and response types.
     */
    @POST("v1/creator/like")
    suspend fun videoLikeUnlike(
        @Body reqBody: VideoLikeReqDto
    ): NetworkResponse<VideoLikeResDto>

    /**
     * Same path and query keys as HashtagDetailApi.getHashtagVideos, but hashtagName is listed
     * first, so only the order in the query string differs.
     */
    @GET("v2/hashtag/videos")
    suspend fun getHashtagVideoList(
        @Query("hashtagName") hashtagName: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): NetworkResponse<FeedVideoResDto>

    @GET("v1/user/topProfiles")
    suspend fun getTopProfiles(): NetworkResponse<TopProfileResDto>

    /**
     * The videoId query is filled from a parameter named userId.
     * NotificationApi.getVideoDetailData hits the same path and also sends limit and offset.
     */
    @GET("v1/creator/video/details")
    suspend fun getVideoDetail(
        @Query("videoId") userId: String
    ): NetworkResponse<NotificationDetailDto>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the relative paths above. type and id are both non-null and
     * always sent.
     */
    @GET("/v1/content/carousel/feed")
    suspend fun getCarouselFeed(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("type") type: String,
        @Query("id") id: String
    ): NetworkResponse<FeedVideoResDto>
}
