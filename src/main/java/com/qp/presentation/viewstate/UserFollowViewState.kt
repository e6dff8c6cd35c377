/*
 * Models a user follow request as Initial, Loading, Success with a non-null follow, or Failure
 * with its throwable.
 */
package com.qp.presentation.viewstate

import com.qp.domain.entities.profile.UserFollow

sealed class UserFollowViewState {

    data class Failure(val throwable: Throwable) : UserFollowViewState()
    data class Success(val userFollow: UserFollow) : UserFollowViewState()
    object Loading : UserFollowViewState()
    object Initial : UserFollowViewState()

}
