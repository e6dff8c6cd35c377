/*
 * Sealed set of states for loading a user's videos: not started, in progress, failed with its
 * error, or done with the loaded videos.
 */
package com.qp.profile.viewstate

import com.qp.domain.entities.profile.UserVideos

sealed class UserVideosViewState {

    object Initial : UserVideosViewState()

    object Loading : UserVideosViewState()

    data class Failure(val throwable: Throwable) : UserVideosViewState()

    data class Success(val userVideos: UserVideos) : UserVideosViewState()
}
