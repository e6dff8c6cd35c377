/*
 * Maps a mark-as-read notification response into an IsReadNotification wrapped in ResultFromApi,
 * on the given dispatcher. A missing id or isRead becomes an empty string, and any throwable
 * becomes a failure result.
 */
package com.qp.data.mappers.notification

import com.qp.data.network.dto.notification.IsReadNotificationDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.notification.IsReadNotification
import com.qp.domain.entities.notification.IsReadNotificationData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object IsReadNotificationMapper {

    suspend fun map(
        responseDto: IsReadNotificationDto,
        coroutineDispatcher: CoroutineDispatcher
    ): ResultFromApi<IsReadNotification> =
        withContext(coroutineDispatcher) {
            try {
                // The arguments are positional, so id comes first and isRead second.
                val data = IsReadNotification(
                    IsReadNotificationData(
                        responseDto.data?.id ?: "",
                        responseDto.data?.isRead ?: ""
                    )
                )
                // The status fields are copied after construction and may be null.
                data.statusCode = responseDto.statusCode
                data.statusMessage = responseDto.statusMessage
                data.status = responseDto.status
                ResultFromApi.success(data)
            } catch (e: Throwable) {
                ResultFromApi.failure(e)
            }
        }

}
