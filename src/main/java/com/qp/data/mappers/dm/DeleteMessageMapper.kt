/*
 * Turns a delete-message network response into a DeleteMessageResponse inside ResultFromApi on the
 * given dispatcher. It carries over the success flag and the envelope status fields. A throwable
 * raised while building is returned as a failure result rather than thrown.
 */
package com.qp.data.mappers.dm

import com.qp.data.network.dto.dm.DeleteMessageResponseDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.dm.DeleteMessageResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object DeleteMessageMapper {
    suspend fun map(
        responseDto: DeleteMessageResponseDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<DeleteMessageResponse> {
        return withContext(dispatcher) {
            try {
                ResultFromApi.success(
                    DeleteMessageResponse(
                        responseDto.success
                    ).apply {
                        // These fields, like success, are copied as-is with no fallback values.
                        statusCode = responseDto.statusCode
                        statusMessage = responseDto.statusMessage
                        status = responseDto.status
                    }
                )
            } catch (e: Throwable) {
                ResultFromApi.failure(e)
            }
        }
    }
}
