/*
 * Singleton function object that returns a fixed message saying a rendering surface of its own is
 * being created.
 */
package com.ixletor.vstb7.player.internal.exo

internal object ExoPlayerAdapterCreatingOwnSurface : () -> String {
    override fun invoke(): String {
        return "Creating own surface for rendering video"
    }
}
