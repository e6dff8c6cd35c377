/*
 * After playback stops, this action traces it and disposes the context's adapter; the steps match
 * StoppedExternallyAction with a different message.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

/**
 * @see PlaybackStoppedMessage
 */
internal class PlaybackStoppedAction(
    private val corePlayerLogger: Logger,
    private val context: PlayerContext
) : () -> Unit {
    override fun invoke() {
        corePlayerLogger.trace(PlaybackStoppedMessage)
        context.playerAdapter.dispose()
    }
}
