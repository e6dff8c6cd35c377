/*
 * Builds a log line naming the ignored media button Intent's action, which prints as null when the
 * Intent has none.
 */
package com.ixletor.vstb7.player.internal.exo

import android.content.Intent

internal class IgnoringKeyPressMessage(
    private val mediaButtonEvent: Intent,
) : () -> String {
    override fun invoke(): String {
        return "ignoring key press ${mediaButtonEvent.action} since app not in foreground"
    }
}
