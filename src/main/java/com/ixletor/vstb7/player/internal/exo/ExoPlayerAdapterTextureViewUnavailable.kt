/*
 * Singleton function object that returns a fixed message saying the set-texture-view command is
 * unavailable.
 */
package com.ixletor.vstb7.player.internal.exo

internal object ExoPlayerAdapterTextureViewUnavailable : () -> String {
    override fun invoke(): String {
        return "set texture view command not available"
    }
}
