/*
 * Models the states of sending an analytic event, with the error kept on failure.
 */
package com.qp.presentation.viewstate

import com.qp.domain.entities.commonResponse.BaseResponse

sealed class AnalyticEventViewState {
    /**
     * Success may carry a null response, so observers cannot assume a body.
     */
    data class Success(val baseResponse: BaseResponse?) : AnalyticEventViewState()
    data class Failure(val throwable: Throwable) : AnalyticEventViewState()
    object Loading : AnalyticEventViewState()
    object Initial : AnalyticEventViewState()

}
