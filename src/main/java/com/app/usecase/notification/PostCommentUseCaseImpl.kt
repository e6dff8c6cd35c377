/*
 * Posts a comment through a cold flow. Each time it is collected, it calls the repository's
 * postComment once and emits that single result. No request is made until a collector starts
 * collecting.
 */
package com.app.usecase.notification

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.notification.PostCommentRequest
import com.qp.domain.entities.notification.PostCommentResponse
import com.qp.domain.repositories.NotificationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PostCommentUseCaseImpl(private val notificationRepository: NotificationRepository) : PostCommentUseCase {
    override suspend fun execute(value: PostCommentRequest): Flow<ResultFromApi<PostCommentResponse>> {
        return flow {
            emit(notificationRepository.postComment(value))
        }
    }
}
