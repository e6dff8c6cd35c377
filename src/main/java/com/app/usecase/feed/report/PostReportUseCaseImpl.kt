/*
 * Submits a video report by passing the request object unchanged to the repository inside a flow.
 */
package com.app.usecase.feed.report

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.report.PostReportReqDto
import com.qp.domain.entities.feed.report.PostVideoReport
import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PostReportUseCaseImpl(val homeFeedRepository: HomeFeedRepository) : PostReportUseCase {

    /**
     * The report is posted only when the flow is collected, so collecting it twice posts it twice.
     */
    override suspend fun execute(dto: PostReportReqDto): Flow<ResultFromApi<PostVideoReport?>?>  = flow {
        emit(homeFeedRepository.postVideoReport(dto))
    }
}
