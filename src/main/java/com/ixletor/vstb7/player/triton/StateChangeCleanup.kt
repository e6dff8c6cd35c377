/*
 * Suspending listener extension that delegates to maybeCleanupRemainingIMAMediaSessionState, so it
 * needs a coroutine.
 */
package com.ixletor.vstb7.player.triton

internal suspend fun AudioPlayerWithIMAAds.InternalAudioPlayerListener.stateChangeCleanup() {
    maybeCleanupRemainingIMAMediaSessionState()
}
