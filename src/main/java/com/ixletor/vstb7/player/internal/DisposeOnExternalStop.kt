/*
 * When playback is stopped externally, this logs a trace line and then disposes the player adapter
 * instead of only stopping it.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

internal class DisposeOnExternalStop(
    private val logger: Logger,
    private val context: PlayerContext
) : () -> Unit {

    override fun invoke() {
        logger.trace(ExternalStopMessage)
        context.playerAdapter.dispose()
    }

}
