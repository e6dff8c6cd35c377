/*
 * Contract for submitting a video report: it takes a PostReportReqDto and returns a flow of a
 * nullable API result.
 */
package com.app.usecase.feed.report

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.report.PostReportReqDto
import com.qp.domain.entities.feed.report.PostVideoReport
import kotlinx.coroutines.flow.Flow

interface PostReportUseCase :
    UseCase<PostReportReqDto, Flow<ResultFromApi<PostVideoReport?>?>>
