/*
 * Supplies a fixed log message for pausing playback during the LOADING state.
 */
package com.ixletor.vstb7.player.internal

internal object PausingPlaybackMessage : () -> String {
    override fun invoke(): String =
        "Pausing the playback since we received a signal to pause while on LOADING state"
}
