/*
 * Passes each sub-feed view state to the fragment, suspending until its handler returns.
 */
package com.qp.presentation.player.square

import com.qp.presentation.player.viewstate.SubFeedViewState

internal class VideosStateHandler(
    private val fragment: SubFeedFragment,
) {
    suspend operator fun invoke(state: SubFeedViewState) =
        fragment.onVideosViewState(state)
}
