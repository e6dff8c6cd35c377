/*
 * Supplies a fixed log line announcing that the player is retrying playback.
 */
package com.ixletor.vstb7.player.internal.exo

internal object PlayerRetryingMessage : () -> String {
    override fun invoke(): String {
        return "Player is retrying"
    }
}
