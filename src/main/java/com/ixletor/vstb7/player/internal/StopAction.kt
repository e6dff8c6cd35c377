/*
 * Logs a stop, then stops the context's player adapter; unlike the abort and error actions, it
 * notifies no listeners.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

@Suppress("FunctionName")
internal class StopAction(
  private val logger: Logger,
  private val context: PlayerContext
) : () -> Unit {
    override fun invoke() {
        logger.trace(StopLogMessage)
        context.playerAdapter.stop()
    }
}
