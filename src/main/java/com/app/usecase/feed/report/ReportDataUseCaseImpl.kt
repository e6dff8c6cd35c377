/*
 * Loads report data with one repository call that has no arguments, wrapped in a flow.
 */
package com.app.usecase.feed.report

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.report.ReportVideo
import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ReportDataUseCaseImpl(val homeFeedRepository: HomeFeedRepository) : ReportDataUseCase {

    /**
     * Nothing runs until the flow is collected, and each collection calls the repository again.
     */
    override suspend fun execute(): Flow<ResultFromApi<ReportVideo?>?> = flow {
        emit(homeFeedRepository.getReportData())
    }
}
