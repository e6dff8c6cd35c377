/*
 * Sends one analytics event request; its result type allows a null BaseResponse.
 */
package com.qp.domain.repositories

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.domain.entities.commonResponse.BaseResponse

interface CommonRepository {

    suspend fun analyticsEvent(event: AnalyticsEventsRequest): ResultFromApi<BaseResponse>

}
