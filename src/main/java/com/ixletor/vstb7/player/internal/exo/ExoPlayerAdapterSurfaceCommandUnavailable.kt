/*
 * Singleton function object that returns a fixed message saying the set-surface command is
 * unavailable.
 */
package com.ixletor.vstb7.player.internal.exo

internal object ExoPlayerAdapterSurfaceCommandUnavailable : () -> String {
    override fun invoke(): String {
        return "set surface command not available"
    }
}
