/*
 * Singleton function object that returns a fixed message saying video renders onto the surface the
 * application supplied.
 */
package com.ixletor.vstb7.player.internal.exo

internal object ExoPlayerAdapterRenderingSurfaceSupplied : () -> String {
    override fun invoke(): String {
        return "Using the surface that the application supplied for rendering video"
    }
}
