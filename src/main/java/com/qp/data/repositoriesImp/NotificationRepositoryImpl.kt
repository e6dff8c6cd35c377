/*
 * Implements the notification repository by turning domain requests into DTOs or query arguments,
 * calling NotificationApi, and converting each reply into a ResultFromApi. Every method takes the
 * same path. On success it rebuilds a NetworkResponse.Success that keeps the status code and
 * headers but replaces the body with a mapper's output. Failures pass through unchanged, and then
 * toResult and flatten produce the declared return type. No state is shared between calls beyond
 * the two constructor dependencies.
 */
package com.qp.data.repositoriesImp

import com.qp.data.mappers.notification.IsReadNotificationMapper
import com.qp.data.mappers.notification.LikePostMapper
import com.qp.data.mappers.notification.NotificationDetailsMapper
import com.qp.data.mappers.notification.NotificationMapper
import com.qp.data.mappers.notification.PostCommentsMapper
import com.qp.data.network.api.NotificationApi
import com.qp.data.network.dto.notification.IsReadNotificationRequestDto
import com.qp.data.network.dto.notification.LikeRequestDto
import com.qp.data.network.dto.notification.PostCommentRequestDto
import com.qp.data.network.response.NetworkResponse
import com.qp.data.network.response.toResult
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.notification.IsReadNotification
import com.qp.domain.entities.notification.IsReadNotificationRequest
import com.qp.domain.entities.notification.LikePostResponse
import com.qp.domain.entities.notification.LikeRequest
import com.qp.domain.entities.notification.NotificationDetail
import com.qp.domain.entities.notification.NotificationDetailsRequest
import com.qp.domain.entities.notification.NotificationInfo
import com.qp.domain.entities.notification.NotificationRequest
import com.qp.domain.entities.notification.PostCommentRequest
import com.qp.domain.entities.notification.PostCommentResponse
import com.qp.domain.flatten
import com.qp.domain.repositories.NotificationRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher is only forwarded to the mappers, so the API calls themselves run in the caller's
 * coroutine context.
 */
class NotificationRepositoryImpl(
    private val notificationApi: NotificationApi,
    private val coroutineDispatcher: CoroutineDispatcher
) : NotificationRepository {

    override suspend fun getIsReadNotification(request: IsReadNotificationRequest): ResultFromApi<IsReadNotification> {
        // Only isRead and id go into the body, while the URL is taken from the request and passed
        // separately, so the endpoint hit is chosen by the caller.
        val requestDto = IsReadNotificationRequestDto(isRead = request.isRead, id = request.id)
        val response = notificationApi.getIsReadNotification(url = request.url, requestDto)
        // The mapper is invoked only for a Success, so a Failure reaches toResult without any
        // mapping; flatten then collapses the nested result into ResultFromApi of
        // IsReadNotification.
        return when (response) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                statusCode = response.statusCode,
                headers = response.headers,
                value = IsReadNotificationMapper.map(response.value, coroutineDispatcher)
            )
            is NetworkResponse.Failure -> response
        }.toResult().flatten()
    }

    override suspend fun getNotification(notificationRequest: NotificationRequest): ResultFromApi<NotificationInfo> {
        // Limit and offset are passed positionally, so their order here must stay in step with the
        // parameter order of getNotification in NotificationApi.
        val response = notificationApi.getNotification(
            notificationRequest.limit,
            notificationRequest.offset,
        )
        // Same success/failure split as above; headers and status code survive the body swap, so
        // toResult still sees the original response metadata.
        return when (response) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                statusCode = response.statusCode,
                headers = response.headers,
                value = NotificationMapper.map(response.value, coroutineDispatcher)
            )
            is NetworkResponse.Failure -> response
        }.toResult().flatten()
    }

    override suspend fun getVideoDetailData(request: NotificationDetailsRequest): ResultFromApi<NotificationDetail> {
        // The request's videoId is sent as video_id together with limit and offset for paging the
        // detail data.
        val response = notificationApi.getVideoDetailData(
            videoId = request.videoId,
            limit = request.limit,
            offset = request.offset,
        )
        // The NotificationDetailsMapper output replaces the raw body only on success; any Failure
        // goes through unchanged.
        return when (response) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                statusCode = response.statusCode,
                headers = response.headers,
                value = NotificationDetailsMapper.map(response.value, coroutineDispatcher)
            )
            is NetworkResponse.Failure -> response
        }.toResult().flatten()
    }

    override suspend fun postComment(request: PostCommentRequest): ResultFromApi<PostCommentResponse> {
        // The domain field raw is sent as textRaw, while assetId, userId and topicId are copied
        // one to one.
        val requestParams = PostCommentRequestDto(
            assetId = request.assetId,
            userId = request.userId,
            topicId = request.topicId,
            textRaw = request.raw
        )
        val response = notificationApi.postComment(requestParams)
        // The reply body is mapped by PostCommentsMapper, then flattened into ResultFromApi of
        // PostCommentResponse.
        return when (response) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                statusCode = response.statusCode,
                headers = response.headers,
                value = PostCommentsMapper.map(response.value, coroutineDispatcher)
            )
            is NetworkResponse.Failure -> response
        }.toResult().flatten()
    }

    override suspend fun postLike(request: LikeRequest): ResultFromApi<LikePostResponse> {
        // The request's status is sent in the DTO's like field, next to videoId and userId.
        val response = notificationApi.postLike(
            LikeRequestDto(
                videoId = request.videoId,
                userId = request.userId,
                like = request.status
            )
        )
        // LikePostMapper runs only on success; a Failure keeps its original error all the way to
        // the returned result.
        return when (response) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                statusCode = response.statusCode,
                headers = response.headers,
                value = LikePostMapper.map(response.value, coroutineDispatcher)
            )
            is NetworkResponse.Failure -> response
        }.toResult().flatten()
    }
}
