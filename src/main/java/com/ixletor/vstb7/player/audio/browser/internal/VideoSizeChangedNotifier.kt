/*
 * Passes a new video size to one player listener.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.model.VideoSize

/**
 * Notifies player listeners that the video size has changed
 */
internal class VideoSizeChangedNotifier(private val params: Any?) : (Player.Listener) -> Unit {
    override fun invoke(playerListener: Player.Listener) {
        // A null or non-VideoSize payload falls back to a default VideoSize, so the listener is
        // always called.
        playerListener.onVideoSizeChanged(params as? VideoSize ?: VideoSize())
    }
}
