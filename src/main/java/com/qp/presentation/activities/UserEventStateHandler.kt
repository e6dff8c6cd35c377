/*
 * Passes user event view state to CommentActivity's video event handler as a suspending call.
 */
package com.qp.presentation.activities

import com.qp.presentation.viewstate.UserEventViewState

internal suspend fun CommentActivity.handleUserEventState(state: UserEventViewState) = onVideoEventViewState(state)
