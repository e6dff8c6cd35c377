/*
 * Forwards a UserEventViewState to the activity's onVideoEventViewState, inside a coroutine.
 */
package com.qp.presentation.activities

import com.qp.presentation.viewstate.UserEventViewState

internal suspend fun VideoDetailActivity.handleUserEventViewState(state: UserEventViewState) {
    onVideoEventViewState(state)
}
