/*
 * Retrofit endpoint that POSTs analytics events as the request body and receives the generic base
 * response wrapped in NetworkResponse.
 */
package com.qp.data.network.api

import com.qp.data.network.dto.baseResponse.BaseResponseDto
import com.qp.data.network.dto.common.AnalyticsEventsDto
import com.qp.data.network.response.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface CommonApi {

    @POST("v1/activity-timeline/analytics/events")
    suspend fun analytics(@Body reqBody: AnalyticsEventsDto): NetworkResponse<BaseResponseDto>
}
