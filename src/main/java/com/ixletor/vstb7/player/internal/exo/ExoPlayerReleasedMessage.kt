/*
 * Supplies a fixed log line announcing that the ExoPlayer instance was released.
 */
package com.ixletor.vstb7.player.internal.exo

internal object ExoPlayerReleasedMessage : () -> String {
    override fun invoke(): String {
        return "Exoplayer released"
    }
}
