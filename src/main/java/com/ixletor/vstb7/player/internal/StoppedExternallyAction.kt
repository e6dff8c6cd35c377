/*
 * Handles a stop made outside this player: it traces the stop and then disposes the adapter held
 * in the shared player context.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

/**
 * @see StoppedExternallyMessage
 */
internal class StoppedExternallyAction(
    private val corePlayerLogger: Logger,
    private val context: PlayerContext
) : () -> Unit {
    override fun invoke() {
        corePlayerLogger.trace(StoppedExternallyMessage)
        context.playerAdapter.dispose()
    }
}
