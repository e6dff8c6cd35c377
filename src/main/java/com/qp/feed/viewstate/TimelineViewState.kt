/*
 * Closed set of states for loading UserVideos: idle, in progress, loaded with data, or failed with
 * the cause.
 */
package com.qp.feed.viewstate

import com.qp.domain.entities.profile.UserVideos

sealed class TimelineViewState {
    object Initial : TimelineViewState()
    object Loading : TimelineViewState()
    data class Success(val userVideos: UserVideos) : TimelineViewState()
    data class Failure(val throwable: Throwable) : TimelineViewState()
}
