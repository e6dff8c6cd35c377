/*
 * Forwards a like view state to the fragment together with the home feed list fixed at
 * construction.
 */
package com.qp.presentation.player.square

import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.player.viewstate.LikeViewState

internal class LikesStateHandler(
    private val fragment: SubFeedFragment,
    private val homeFeed: List<VideoInfo>,
) {
    suspend operator fun invoke(state: LikeViewState) =
        fragment.onLikesViewState(homeFeed, state)
}
