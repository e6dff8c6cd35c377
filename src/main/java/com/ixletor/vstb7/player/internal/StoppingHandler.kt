/*
 * Logs and stops the player adapter; unlike the abort and error handlers, it makes no listener
 * callbacks.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

internal class StoppingHandler(
    private val logger: Logger,
    private val context: PlayerContext
) : () -> Unit {

    override fun invoke() {
        logger.trace(StoppingMessage)
        context.playerAdapter.stop()
    }

}
