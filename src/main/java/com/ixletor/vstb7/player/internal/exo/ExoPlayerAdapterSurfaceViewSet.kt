/*
 * Singleton function object that returns a fixed message saying the surface view was set.
 */
package com.ixletor.vstb7.player.internal.exo

internal object ExoPlayerAdapterSurfaceViewSet : () -> String {
    override fun invoke(): String {
        return "successfully set surface view"
    }
}
