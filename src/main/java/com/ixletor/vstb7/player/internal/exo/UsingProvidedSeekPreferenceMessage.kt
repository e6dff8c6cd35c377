/*
 * Supplies a fixed log line noting that the caller-supplied seek preference is in use.
 */
package com.ixletor.vstb7.player.internal.exo

internal object UsingProvidedSeekPreferenceMessage : () -> String {
    override fun invoke(): String {
        return "Using provided SeekPreference"
    }
}
