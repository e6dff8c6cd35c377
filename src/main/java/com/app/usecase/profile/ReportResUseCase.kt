/*
 * Declares the report submission contract: a ReportReqDto goes in, and a flow of API results
 * carrying a ReportResponse comes out.
 */
package com.app.usecase.profile

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.ReportReqDto
import com.qp.domain.entities.profile.ReportResponse

import kotlinx.coroutines.flow.Flow

interface ReportResUseCase : UseCase<ReportReqDto,Flow<ResultFromApi<ReportResponse>>>
