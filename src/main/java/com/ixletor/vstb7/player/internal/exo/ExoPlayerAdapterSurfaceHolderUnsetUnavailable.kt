/*
 * Singleton function object that returns a fixed message saying the unset-surface-holder command
 * is unavailable.
 */
package com.ixletor.vstb7.player.internal.exo

internal object ExoPlayerAdapterSurfaceHolderUnsetUnavailable : () -> String {
    override fun invoke(): String {
        return "unset surface holder command not available"
    }
}
