/*
 * Logs the stopped-externally message, then disposes of the context's player adapter instead of
 * only stopping it.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

@Suppress("FunctionName")
internal class DisposeAction(
    private val logger: Logger,
    private val context: PlayerContext
) : () -> Unit {
    override fun invoke() {
        logger.trace(StoppedExternallyLogMessage)
        context.playerAdapter.dispose()
    }
}
