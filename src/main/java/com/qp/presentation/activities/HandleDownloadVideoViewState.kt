/*
 * Lets package code forward a download-service state for a given video to VideoDetailActivity's
 * handler.
 */
package com.qp.presentation.activities

import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.viewstate.DownloadServiceViewState

internal suspend fun VideoDetailActivity.handleDownloadVideoViewState(
    state: DownloadServiceViewState,
    videoInfo: VideoInfo
) {
    onDownloadVideoViewState(state, videoInfo)
}
