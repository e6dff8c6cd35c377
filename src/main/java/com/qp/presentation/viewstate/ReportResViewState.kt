/*
 * Carries the outcome of obtaining a ReportResponse: only Success holds data, and only Failure
 * holds the Throwable.
 */
package com.qp.presentation.viewstate

import com.qp.domain.entities.profile.ReportResponse

sealed class ReportResViewState {
    object Initial : ReportResViewState()
    object Loading : ReportResViewState()
    data class Success(val report: ReportResponse) : ReportResViewState()
    data class Failure(val throwable: Throwable) : ReportResViewState()
}
