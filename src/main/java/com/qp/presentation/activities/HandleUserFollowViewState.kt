/*
 * Forwards a UserFollowViewState to the activity's follow handler, callable only from a coroutine.
 */
package com.qp.presentation.activities

import com.qp.presentation.viewstate.UserFollowViewState

internal suspend fun VideoDetailActivity.handleUserFollowViewState(state: UserFollowViewState) {
    onUserFollowViewState(state)
}
