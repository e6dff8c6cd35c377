/*
 * Singleton function object that returns a fixed message saying video renders into the view the
 * application supplied.
 */
package com.ixletor.vstb7.player.internal.exo

internal object ExoPlayerAdapterRenderingViewSupplied : () -> String {
    override fun invoke(): String {
        return "Using the view that the application supplied for rendering video"
    }
}
