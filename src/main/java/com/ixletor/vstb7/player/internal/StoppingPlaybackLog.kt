/*
 * Constant message supplier that StopPlaybackAction hands to the logger's trace call.
 */
package com.ixletor.vstb7.player.internal

internal object StoppingPlaybackLog : () -> String {
    override fun invoke(): String {
        return "Stopping Playback"
    }
}
