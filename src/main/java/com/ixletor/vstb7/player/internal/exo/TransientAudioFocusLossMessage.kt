/*
 * Supplies a fixed log line reporting a transient loss of audio focus.
 */
package com.ixletor.vstb7.player.internal.exo

internal object TransientAudioFocusLossMessage : () -> String {
    override fun invoke(): String {
        return "Transient Audio Focus Loss"
    }
}
