/*
 * Singleton function object that returns a fixed message saying the set-surface-view command is
 * unavailable.
 */
package com.ixletor.vstb7.player.internal.exo

internal object ExoPlayerAdapterSurfaceViewUnavailable : () -> String {
    override fun invoke(): String {
        return "set surface view command not available"
    }
}
