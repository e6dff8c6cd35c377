/*
 * Declares suspending notification operations. Each takes its own request object and returns its
 * entity inside ResultFromApi. Because every call has distinct request and response types,
 * changing one payload leaves the other signatures untouched.
 */
package com.qp.domain.repositories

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

interface NotificationRepository {
    suspend fun getNotification(notificationRequest: NotificationRequest): ResultFromApi<NotificationInfo>

    suspend fun postLike(request: LikeRequest): ResultFromApi<LikePostResponse>

    /**
     * Takes PostCommentRequest, unlike HomeFeedRepository.postComment, which takes
     * PostCommentReqDto. A class implementing both interfaces therefore overloads the name rather
     * than clashing.
     */
    suspend fun postComment(request: PostCommentRequest): ResultFromApi<PostCommentResponse>

    suspend fun getIsReadNotification(request: IsReadNotificationRequest): ResultFromApi<IsReadNotification>

    /**
     * Shares its NotificationDetail result with HomeFeedRepository.getVideoDetails.
     */
    suspend fun getVideoDetailData(request: NotificationDetailsRequest): ResultFromApi<NotificationDetail>
}
