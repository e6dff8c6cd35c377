/*
 * Models the states of a video user event request: Initial, Loading, Success or Failure with its
 * throwable.
 */
package com.qp.presentation.viewstate

import com.qp.domain.entities.feed.event.VideoUserEvent

sealed class UserEventViewState {
    data class Failure(val throwable: Throwable) : UserEventViewState()
    /**
     * Success may hold a null event.
     */
    data class Success(val videoUserEvent: VideoUserEvent?) : UserEventViewState()
    object Loading : UserEventViewState()
    object Initial : UserEventViewState()
}
