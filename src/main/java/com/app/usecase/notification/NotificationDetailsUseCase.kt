/*
 * Declares the contract for loading notification details: a NotificationDetailsRequest in, a flow
 * of NotificationDetail API results out.
 */
package com.app.usecase.notification

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.notification.NotificationDetail
import com.qp.domain.entities.notification.NotificationDetailsRequest
import kotlinx.coroutines.flow.Flow

interface NotificationDetailsUseCase : UseCase<NotificationDetailsRequest, Flow<ResultFromApi<NotificationDetail>>>
