/*
 * Stateless supplier that returns the same fixed message string each time it is invoked.
 */
package com.ixletor.vstb7.player.audio.browser.internal

internal object TransientAudioFocusLossMessage : () -> String {
    override fun invoke(): String = "Transient Audio Focus Loss"
}
