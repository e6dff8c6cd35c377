/*
 * Models a video-report submission as not started, loading, succeeded or failed.
 */
package com.qp.presentation.viewstate

import com.qp.domain.entities.feed.report.PostVideoReport

sealed class PostReportVideoViewState {
    object Initial : PostReportVideoViewState()
    object Loading : PostReportVideoViewState()
    /**
     * Wraps the report response returned on success.
     */
    data class Success(val postVideoReport: PostVideoReport?) : PostReportVideoViewState()
    data class Failure(val throwable: Throwable) : PostReportVideoViewState()
}
