/*
 * Contract mapping VideoDetailParams to a flow of API results that wrap a NotificationDetail
 * rather than a feed type.
 */
package com.app.usecase.feed

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.report.VideoDetailParams
import com.qp.domain.entities.notification.NotificationDetail
import kotlinx.coroutines.flow.Flow

interface VideoDetailUseCase : UseCase<VideoDetailParams, Flow<ResultFromApi<NotificationDetail>>>
