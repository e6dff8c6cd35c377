/*
 * Loads notification detail data by passing the request unchanged to the repository's
 * getVideoDetailData inside a cold flow.
 */
package com.app.usecase.notification

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.notification.NotificationDetail
import com.qp.domain.entities.notification.NotificationDetailsRequest
import com.qp.domain.repositories.NotificationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NotificationDetailsUseCaseImpl(
	private val notificationRepository: NotificationRepository
) : NotificationDetailsUseCase {
	override suspend fun execute(input: NotificationDetailsRequest): Flow<ResultFromApi<NotificationDetail>> =
		flow {
			// Whatever ResultFromApi the repository returns is emitted unmapped, after which the
			// flow completes.
			emit(
				notificationRepository.getVideoDetailData(
					input
				)
			)
		}

}
