/*
 * Logs, then calls seekBack on the adapter; no step size is passed, so the adapter sets it.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

internal class SeekBackHandler(
    private val logger: Logger,
    private val context: PlayerContext
) : () -> Unit {

    override fun invoke() {
        logger.trace(SeekBackMessage)
        context.playerAdapter.seekBack()
    }

}
