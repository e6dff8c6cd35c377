/*
 * Converts a report-submission response DTO into a PostVideoReport result on the given dispatcher,
 * replacing each null id or reason with an empty string. Any throwable raised during construction
 * is returned as a failure.
 */
package com.qp.data.mappers.feed.report

import com.qp.data.network.dto.feed.report.PostReportResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.report.PostVideoReport
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object PostReportMapper {

    suspend fun map(
        postReportResDto: PostReportResDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<PostVideoReport> {
        return withContext(dispatcher) {
            try {
                // Each field falls back on its own, so a response missing only reason still keeps
                // its three ids.
                ResultFromApi.success(
                    PostVideoReport(
                        userId = postReportResDto.userId.orEmpty(),
                        actingUserId = postReportResDto.actingUserId.orEmpty(),
                        assetId = postReportResDto.assetId.orEmpty(),
                        reason = postReportResDto.reason.orEmpty(),
                    )
                )
            } catch (exception: Throwable) {
                ResultFromApi.failure(exception)
            }
        }
    }
}
