/*
 * Contract for loading report data without input, returned as a flow of a nullable API result.
 */
package com.app.usecase.feed.report

import com.app.usecase.base.NoInputUseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.report.ReportVideo
import kotlinx.coroutines.flow.Flow

interface ReportDataUseCase :
    NoInputUseCase<Flow<ResultFromApi<ReportVideo?>?>>
