/*
 * Maps a possibly null report response DTO into a ReportResponse wrapping a ReportData, on the
 * supplied dispatcher, returning success or, if building throws, failure. Each field is made
 * null-safe, so every string in the result is non-null.
 */
package com.qp.data.mappers.profile

import com.qp.data.network.dto.profile.ReportResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.ReportData
import com.qp.domain.entities.profile.ReportResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object ReportResMapper {
    suspend fun map(reportResDto: ReportResDto?, dispatcher: CoroutineDispatcher): ResultFromApi<ReportResponse> {
        return withContext(dispatcher) {
            try {
                // The seven values go to ReportData by position: userId, actingUserId, assetId,
                // reason, event, type, postId. Their order must match its constructor because no
                // names are used. A missing value becomes an empty string.
                return@withContext ResultFromApi.success(
                    ReportResponse(
                        ReportData(
                            reportResDto?.data?.userId.orEmpty(),
                            reportResDto?.data?.actingUserId.orEmpty(),
                            reportResDto?.data?.assetId.orEmpty(),
                            reportResDto?.data?.reason.orEmpty(),
                            reportResDto?.data?.event.orEmpty(),
                            reportResDto?.data?.type.orEmpty(),
                            reportResDto?.data?.postId.orEmpty()
                        )
                    ).also {
                        // The status fields default as in the other mappers: a null DTO gives "",
                        // "" and -1.
                        it.status = reportResDto?.status.orEmpty()
                        it.statusMessage = reportResDto?.statusMessage.orEmpty()
                        it.statusCode = reportResDto?.statusCode ?: -1
                    }
                )
            } catch (e: Throwable) {
                ResultFromApi.failure(e)
            }
        }
    }
}
