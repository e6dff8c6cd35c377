/*
 * Converts a possibly null report-list DTO into ReportOptions holding three option lists, for
 * comments, users and videos, on the given dispatcher. Every list and status field has a fallback,
 * so the result is success even when the DTO or its data is null.
 */
package com.qp.data.mappers.profile

import com.qp.data.network.dto.profile.ReportsListResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.ReportOptions
import com.qp.domain.entities.profile.checkUserNameAvailable.ReportsOptionsData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object ReportOptionsResMapper {
    suspend fun map(reportsListResDto: ReportsListResDto?, dispatcher: CoroutineDispatcher): ResultFromApi<ReportOptions> {
        return withContext(dispatcher) {
            try {
                // Example: a DTO whose data is null gives three empty lists. A null DTO also gives
                // status "", statusMessage "" and statusCode -1.
                return@withContext ResultFromApi.success(
                    ReportOptions(
                        ReportsOptionsData(
                            commentReportsOption = reportsListResDto?.data?.commentReportsOption ?: emptyList(),
                            userReportsOption = reportsListResDto?.data?.userReportsOption ?: emptyList(),
                            videoReportsOption = reportsListResDto?.data?.videoReportsOption ?: emptyList()
                        )
                    ).also {
                        it.status = reportsListResDto?.status.orEmpty()
                        it.statusMessage = reportsListResDto?.statusMessage.orEmpty()
                        it.statusCode = reportsListResDto?.statusCode ?: -1
                    }
                )
            } catch (e: Throwable) {
                // Only a Throwable thrown while building the entity reaches this branch and is
                // returned as failure.
                ResultFromApi.failure(e)
            }
        }
    }
}
