/*
 * Sends a like through the notification repository, deferring the request until the returned flow
 * is collected.
 */
package com.app.usecase.notification

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.notification.LikePostResponse
import com.qp.domain.entities.notification.LikeRequest
import com.qp.domain.repositories.NotificationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LikePostUseCaseImpl(
    private val notificationRepository: NotificationRepository
) : LikePostUseCase {
    override suspend fun execute(input: LikeRequest): Flow<ResultFromApi<LikePostResponse>> =
        flow {
            // Collecting the flow twice sends the like twice, since the postLike call runs anew
            // per collection.
            emit(
                notificationRepository.postLike(
                    input
                )
            )
        }

}
