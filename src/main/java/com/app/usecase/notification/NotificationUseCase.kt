/*
 * Declares the notification-list use case: it takes a NotificationRequest and returns a flow of
 * API results carrying NotificationInfo.
 */
package com.app.usecase.notification

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.notification.NotificationInfo
import com.qp.domain.entities.notification.NotificationRequest
import kotlinx.coroutines.flow.Flow

interface NotificationUseCase : UseCase<NotificationRequest, Flow<ResultFromApi<NotificationInfo>>>
