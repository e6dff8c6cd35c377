/*
 * Sealed states for fetching followers: Success carries UserFollowers and Failure the Throwable,
 * and both compare by value because they are data classes.
 */
package com.qp.profile.viewstate

import com.qp.domain.entities.profile.UserFollowers

sealed class FollowerViewState {

    object Initial : FollowerViewState()
    object Loading : FollowerViewState()
    data class Success(val userFollowers: UserFollowers) : FollowerViewState()
    data class Failure(val throwable: Throwable) : FollowerViewState()

}
