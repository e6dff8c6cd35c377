/*
 * Looks up notification read status by forwarding the whole request to the notification repository
 * inside a cold flow.
 */
package com.app.usecase.notification

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.notification.IsReadNotification
import com.qp.domain.entities.notification.IsReadNotificationRequest
import com.qp.domain.repositories.NotificationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class IsReadNotificationUseCaseImpl(
    private val notificationRepository: NotificationRepository
) : IsReadNotificationUseCase {
    override suspend fun execute(input: IsReadNotificationRequest): Flow<ResultFromApi<IsReadNotification>> = flow {
            // Each collection repeats the repository call and emits its single result; nothing is
            // cached between collections.
            emit(
                notificationRepository.getIsReadNotification(
                    input
                )
            )
        }

}
