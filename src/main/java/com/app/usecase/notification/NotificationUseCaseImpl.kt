/*
 * Runs the notification-list use case as a cold flow. Each time it is collected, it calls the
 * repository's getNotification once and emits that single result. The repository is not called
 * until collection starts.
 */
package com.app.usecase.notification

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.notification.NotificationInfo
import com.qp.domain.entities.notification.NotificationRequest
import com.qp.domain.repositories.NotificationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NotificationUseCaseImpl(private val notificationRepository: NotificationRepository) : NotificationUseCase {
    override suspend fun execute(value: NotificationRequest): Flow<ResultFromApi<NotificationInfo>> {
        return flow {
            emit(notificationRepository.getNotification(value))
        }
    }
}
