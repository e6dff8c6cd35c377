/*
 * Singleton function object that returns a fixed message saying the texture view was set.
 */
package com.ixletor.vstb7.player.internal.exo

internal object ExoPlayerAdapterTextureViewSet : () -> String {
    override fun invoke(): String {
        return "successfully set texture view"
    }
}
