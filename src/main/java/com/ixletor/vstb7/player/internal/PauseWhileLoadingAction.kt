/*
 * Records a pending pause on the context rather than pausing the adapter;
 * transitionToPausedOrStartedState later applies the pause and clears the flag.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

internal class PauseWhileLoadingAction(private val corePlayerLogger: Logger, private val context: PlayerContext) : () -> Unit {
    override fun invoke() {
        corePlayerLogger.trace(PauseWhileLoadingLog)
        context.isPlaybackPauseRequired = true
    }
}
