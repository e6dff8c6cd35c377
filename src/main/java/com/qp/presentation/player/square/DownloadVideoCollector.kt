/*
 * Starts the fragment's download flow for one video and feeds each emitted state back with that
 * video and post position.
 */
package com.qp.presentation.player.square

import com.qp.domain.entities.feed.VideoInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class DownloadVideoCollector(
    private val fragment: SubFeedFragment,
    private val videoInfo: VideoInfo,
    private val postPosition: Int,
) {
    fun launch(scope: CoroutineScope) {
        // Collection lasts until the scope is cancelled; the launched Job is discarded, so it
        // can't be cancelled on its own.
        fragment.executeDownloadVideo(videoInfo, postPosition)
            .onEach { fragment.onDownloadVideoViewState(it, videoInfo, postPosition) }
            .launchIn(scope)
    }
}
