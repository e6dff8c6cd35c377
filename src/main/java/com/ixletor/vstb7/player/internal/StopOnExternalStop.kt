/*
 * When playback is stopped externally, this logs a trace line and then stops the player adapter
 * without disposing it.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

internal class StopOnExternalStop(
    private val logger: Logger,
    private val context: PlayerContext
) : () -> Unit {

    override fun invoke() {
        logger.trace(StopOnExternalStopMessage)
        context.playerAdapter.stop()
    }
}
