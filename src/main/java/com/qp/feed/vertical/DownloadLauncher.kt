/*
 * Starts the fragment's download flow for the current video and forwards every emitted view state
 * to onDownloadVideoViewState.
 */
package com.qp.feed.vertical

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DownloadLauncher(
    private val feed: PlayerFragment,
    private val scope: kotlinx.coroutines.CoroutineScope
) {

    fun run() {
        // With no current video nothing is launched; collection runs in the given scope and stops
        // when that scope is cancelled.
        feed.videoInfo?.let { videoInfo ->
            feed.executeDownloadVideo(videoInfo)
                .onEach { viewState ->
                    feed.onDownloadVideoViewState(viewState)
                }
                .launchIn(scope)
        }
    }

}
