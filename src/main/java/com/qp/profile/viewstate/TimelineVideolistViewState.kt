/*
 * Tracks the loading of a timeline video list from Initial through Loading to either Success with
 * the TimelineVideoList or Failure with the error.
 */
package com.qp.profile.viewstate

import com.qp.domain.entities.profile.TimelineVideoList

sealed class TimelineVideolistViewState {
    object Initial : TimelineVideolistViewState()
    object Loading : TimelineVideolistViewState()
    data class Success(val userVideos: TimelineVideoList) : TimelineVideolistViewState()
    data class Failure(val throwable: Throwable) : TimelineVideolistViewState()
}
