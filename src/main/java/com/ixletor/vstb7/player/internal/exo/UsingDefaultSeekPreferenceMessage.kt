/*
 * Supplies a fixed log line noting that the default seek preference, seeking to the exact
 * position, is in use.
 */
package com.ixletor.vstb7.player.internal.exo

internal object UsingDefaultSeekPreferenceMessage : () -> String {
    override fun invoke(): String {
        return "Using Default SeekPreference i.e. seek to exact position"
    }
}
