/*
 * Traces the ready message, then calls play on the adapter only when
 * playbackProperties.autoPlayOnLoad is set; otherwise nothing is started.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

internal class PlaybackReadyAction(private val corePlayerLogger: Logger, private val context: PlayerContext) : () -> Unit {
    override fun invoke() {
        corePlayerLogger.trace(PlaybackReadyLog)
        if (context.playerAdapter.playbackProperties.autoPlayOnLoad)
            context.playerAdapter.play()

    }
}
