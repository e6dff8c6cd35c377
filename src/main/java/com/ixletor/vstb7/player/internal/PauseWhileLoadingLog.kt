/*
 * Constant message supplier that PauseWhileLoadingAction hands to the logger's trace call.
 */
package com.ixletor.vstb7.player.internal

internal object PauseWhileLoadingLog : () -> String {
    override fun invoke() = "Received signal to pause playback while still in LOADING state"
}
