/*
 * Models the stages of loading a user's following list: Success carries the fetched UserFollowings
 * and Failure carries the error.
 */
package com.qp.profile.viewstate

import com.qp.domain.entities.profile.UserFollowings

sealed class FollowingViewState {
    object Initial : FollowingViewState()
    object Loading : FollowingViewState()
    data class Success(val userFollowings: UserFollowings) : FollowingViewState()
    data class Failure(val throwable: Throwable) : FollowingViewState()
}
