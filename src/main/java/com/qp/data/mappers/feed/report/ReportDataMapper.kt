/*
 * Maps a report-data response into a ReportVideo result on the given dispatcher, passing
 * reportData through and copying the status fields after construction. A throwable raised during
 * mapping is returned as a failure rather than thrown.
 */
package com.qp.data.mappers.feed.report

import com.qp.data.network.dto.feed.report.ReportDataResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.report.ReportVideo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object ReportDataMapper {

    suspend fun map(
        reportDataResDto: ReportDataResDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<ReportVideo> {
        return withContext(dispatcher) {
            try {
                // No fallbacks are applied here, so every value reaches the entity exactly as the
                // DTO holds it.
                ResultFromApi.success(
                    ReportVideo(
                        listData = reportDataResDto.reportData,
                    ).apply {
                        status = reportDataResDto.status
                        statusCode = reportDataResDto.statusCode
                        statusMessage = reportDataResDto.statusMessage
                    }
                )
            } catch (exception: Throwable) {
                ResultFromApi.failure(exception)
            }
        }
    }
}
