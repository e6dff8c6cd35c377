/*
 * Forwards video-detail view states to VideoDetailActivity.onVideoDetailsViewState; each instance
 * holds only the activity it reports to.
 */
package com.qp.presentation.activities

import com.qp.presentation.viewstate.VideoDetailViewState

internal class UserVideosStateHandler(
        private val activity: VideoDetailActivity
) : suspend (VideoDetailViewState) -> Unit {

    override suspend fun invoke(videoDetailVs: VideoDetailViewState) {
        activity.onVideoDetailsViewState(videoDetailVs)
    }
}
