/*
 * Singleton function object that returns a fixed message saying the surface was set.
 */
package com.ixletor.vstb7.player.internal.exo

internal object ExoPlayerAdapterSurfaceSet : () -> String {
    override fun invoke(): String {
        return "successfully set surface"
    }

}
