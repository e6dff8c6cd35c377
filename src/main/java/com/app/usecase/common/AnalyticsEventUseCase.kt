/*
 * Contract for sending an AnalyticsEventsRequest, answered by a Flow carrying the API's
 * BaseResponse or failure.
 */
package com.app.usecase.common

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.domain.entities.commonResponse.BaseResponse
import kotlinx.coroutines.flow.Flow

interface AnalyticsEventUseCase : UseCase<AnalyticsEventsRequest, Flow<ResultFromApi<BaseResponse>>>
