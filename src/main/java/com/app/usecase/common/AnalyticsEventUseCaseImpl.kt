/*
 * Sends analytics events through the common repository inside a cold Flow, so nothing is sent
 * until a collector subscribes; each collection repeats the call and emits its single result.
 */
package com.app.usecase.common

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.repositories.CommonRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AnalyticsEventUseCaseImpl(private val commonRepository: CommonRepository) : AnalyticsEventUseCase {
    override suspend fun execute(input: AnalyticsEventsRequest): Flow<ResultFromApi<BaseResponse>> = flow {
        emit(commonRepository.analyticsEvent(input))
    }
}
