/*
 * Tracks the loading of timeline user details: Success wraps the TimelineUserDetails in a field
 * named userVideos, and Failure wraps the error.
 */
package com.qp.profile.viewstate

import com.qp.domain.entities.profile.TimelineUserDetails

sealed class TimelineUserDetailsViewState {
    object Initial : TimelineUserDetailsViewState()
    object Loading : TimelineUserDetailsViewState()
    data class Success(val userVideos: TimelineUserDetails) : TimelineUserDetailsViewState()
    data class Failure(val throwable: Throwable) : TimelineUserDetailsViewState()
}
