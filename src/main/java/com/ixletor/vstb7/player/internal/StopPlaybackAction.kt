/*
 * Traces the stop message through StoppingPlaybackLog, then stops the adapter held by the shared
 * context.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

internal class StopPlaybackAction(private val corePlayerLogger: Logger, private val context: PlayerContext) : () -> Unit {
    override fun invoke() {
        corePlayerLogger.trace(StoppingPlaybackLog)
        context.playerAdapter.stop()
    }
}
