/*
 * Reads the player's position and length, stores both in seconds on the given VideoInfo, then
 * passes it to the feed's videoStarted callback.
 */
package com.qp.feed.vertical

import com.qp.domain.entities.feed.VideoInfo
import java.util.concurrent.TimeUnit

class VideoStartedReporter(
    private val feed: PlayerFragment,
    private val videoInfo: VideoInfo?
) {

    fun report() {
        val playedTime = feed.player?.currentPosition ?: 0L
        val totalDuration = feed.player?.duration ?: 0L
        // Conversion truncates, so 12750 ms becomes 12; with no player both values are 0.
        videoInfo?.playDuration = TimeUnit.MILLISECONDS.toSeconds(playedTime)
        videoInfo?.duration = TimeUnit.MILLISECONDS.toSeconds(totalDuration).toInt()
        feed.verticalFeedCallback?.videoStarted(videoInfo)
    }

}
