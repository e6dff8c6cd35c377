/*
 * Declares the use case contract that turns an IsReadNotificationRequest into a flow of API
 * results carrying IsReadNotification.
 */
package com.app.usecase.notification

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.notification.IsReadNotification
import com.qp.domain.entities.notification.IsReadNotificationRequest
import kotlinx.coroutines.flow.Flow

interface IsReadNotificationUseCase : UseCase<IsReadNotificationRequest, Flow<ResultFromApi<IsReadNotification>>>
