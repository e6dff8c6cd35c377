/*
 * Forwards each user event state to the fragment's video event handler, suspending until it
 * finishes.
 */
package com.qp.presentation.player.square

import com.qp.presentation.viewstate.UserEventViewState

internal class VideoEventStateHandler(
    private val fragment: SubFeedFragment,
) {
    suspend operator fun invoke(state: UserEventViewState) =
        fragment.onVideoEventViewState(state)
}
