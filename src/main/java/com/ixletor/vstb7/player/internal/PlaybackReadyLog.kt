/*
 * Constant message supplier that PlaybackReadyAction hands to the logger's trace call.
 */
package com.ixletor.vstb7.player.internal

internal object PlaybackReadyLog : () -> String {
    override fun invoke(): String {
        return "Playback Ready"
    }
}
