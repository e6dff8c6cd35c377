/*
 * Represents fetching ReportOptions as Initial, Loading, Success holding the options, or Failure
 * holding the thrown error.
 */
package com.qp.presentation.viewstate

import com.qp.domain.entities.profile.ReportOptions

sealed class ReportOptionsViewState {
    object Initial : ReportOptionsViewState()
    object Loading : ReportOptionsViewState()
    data class Success(val reportOptions: ReportOptions) : ReportOptionsViewState()
    data class Failure(val throwable: Throwable) : ReportOptionsViewState()
}
