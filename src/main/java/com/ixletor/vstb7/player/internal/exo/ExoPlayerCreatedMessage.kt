/*
 * Supplies a fixed log line announcing that the ExoPlayer instance was created.
 */
package com.ixletor.vstb7.player.internal.exo

internal object ExoPlayerCreatedMessage : () -> String {
    override fun invoke(): String {
        return "Exoplayer created"
    }
}
