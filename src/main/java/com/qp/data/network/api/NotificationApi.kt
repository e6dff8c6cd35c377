/*
 * Declares the Retrofit calls for notifications: a paged notification list, marking a notification
 * read, and loading, liking or commenting on the video a notification points to. Each call
 * suspends and returns the parsed DTO inside NetworkResponse.
 */
package com.qp.data.network.api

import com.qp.data.network.dto.notification.IsReadNotificationDto
import com.qp.data.network.dto.notification.IsReadNotificationRequestDto
import com.qp.data.network.dto.notification.LikePostResponseDto
import com.qp.data.network.dto.notification.LikeRequestDto
import com.qp.data.network.dto.notification.NotificationDetailDto
import com.qp.data.network.dto.notification.NotificationInfoDto
import com.qp.data.network.dto.notification.PostCommentRequestDto
import com.qp.data.network.dto.notification.PostCommentResponseDto
import com.qp.data.network.response.NetworkResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface NotificationApi {
    @GET("v1/notification/all")
    suspend fun getNotification(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<NotificationInfoDto>

    @PUT
    suspend fun getIsReadNotification(
        @Url url: String,
        @Body request: IsReadNotificationRequestDto
    ): NetworkResponse<IsReadNotificationDto>

    /**
     * Same path as HomeFeedApi.getVideoDetail, but this one adds limit and offset paging.
     */
    @GET("v1/creator/video/details")
    suspend fun getVideoDetailData(
        @Query("videoId") videoId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<NotificationDetailDto>

    @POST("v1/creator/like")
    suspend fun postLike(
        @Body request: LikeRequestDto
    ): NetworkResponse<LikePostResponseDto>

    /**
     * Posts to the creator's v2 comment path, which is separate from the activity-timeline path
     * used by HomeFeedApi.postComment.
     */
    @POST("v1/creator/v2/comment")
    suspend fun postComment(
        @Body request:PostCommentRequestDto
    ): NetworkResponse<PostCommentResponseDto>

}
