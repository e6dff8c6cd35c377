/*
 * Forwards a follow state to the fragment along with the user id, follow button and progress bar
 * bound at construction, so one handler serves one user's controls.
 */
package com.qp.presentation.player.square

import android.widget.ProgressBar
import android.widget.TextView

import com.qp.presentation.viewstate.UserFollowViewState

internal class UserFollowStateHandler(
    private val fragment: SubFeedFragment,
    private val userId: String,
    private val followBtn: TextView,
    private val progressBar: ProgressBar,
) {
    suspend operator fun invoke(state: UserFollowViewState) =
        fragment.onUserFollowViewState(state, userId, followBtn, progressBar)
}
