/*
 * Reports a video size change to a listener, using a default VideoSize when the payload is missing
 * or mistyped.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.model.VideoSize

internal class VideoSizeDispatch(private val params: Any?) : (Player.Listener) -> Unit {
    override fun invoke(it: Player.Listener) {
        it.onVideoSizeChanged((params as? VideoSize) ?: VideoSize())
    }
}
