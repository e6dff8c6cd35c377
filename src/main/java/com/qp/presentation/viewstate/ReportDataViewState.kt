/*
 * Tracks the loading of a ReportVideo as exactly one of four states, so a when over them can be
 * exhaustive.
 */
package com.qp.presentation.viewstate

import com.qp.domain.entities.feed.report.ReportVideo

sealed class ReportDataViewState {
    object Initial : ReportDataViewState()
    object Loading : ReportDataViewState()
    data class Success(val reportVideo: ReportVideo?) : ReportDataViewState()
    data class Failure(val throwable: Throwable) : ReportDataViewState()
}
