/*
 * Sends one analytics event to the backend through CommonApi and turns the network response into
 * the domain result type. A Success body is mapped by AnalyticsMapper on the injected dispatcher.
 * toResult and then flatten collapse the wrapped response into a single ResultFromApi for the
 * caller.
 */
package com.qp.data.repositoriesImp

import com.qp.data.mappers.common.AnalyticsMapper
import com.qp.data.network.api.CommonApi
import com.qp.data.network.dto.common.AnalyticsEventsDto
import com.qp.data.network.response.NetworkResponse
import com.qp.data.network.response.toResult
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.flatten
import com.qp.domain.repositories.CommonRepository
import kotlinx.coroutines.CoroutineDispatcher

class CommonRepositoryImpl(
    private val commonApi: CommonApi,
    private val coroutineDispatcher: CoroutineDispatcher,
) : CommonRepository {

    override suspend fun analyticsEvent(event: AnalyticsEventsRequest): ResultFromApi<BaseResponse> {
        // The event name and params are copied from the domain request into the DTO. The call
        // suspends until CommonApi returns a NetworkResponse, which is either Success or Failure,
        // as the when below expects.
        val response = commonApi.analytics(
            AnalyticsEventsDto(
                event = event.eventName, params = event.params
            )
        )
        // Map the success value and keep the status code and headers; failures pass through
        return when (response) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                AnalyticsMapper.map(response.value, this.coroutineDispatcher)
            )
            is NetworkResponse.Failure -> response
        }.toResult().flatten()
    }
}
