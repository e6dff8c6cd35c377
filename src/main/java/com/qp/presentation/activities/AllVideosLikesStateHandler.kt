/*
 * Hands every like view state to VideoDetailActivity.onVideosLikeByUserViewState and adds no state
 * or processing of its own.
 */
package com.qp.presentation.activities

import com.qp.presentation.player.viewstate.LikeViewState

internal class AllVideosLikesStateHandler(
        private val activity: VideoDetailActivity
) : suspend (LikeViewState)
-> Unit {

    override suspend fun invoke(videoDetailVs: LikeViewState) {
        activity.onVideosLikeByUserViewState(videoDetailVs)
    }
}
