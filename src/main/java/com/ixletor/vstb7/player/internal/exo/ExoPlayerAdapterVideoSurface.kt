/*
 * Function object that builds a message showing the string form of the given Surface.
 */
package com.ixletor.vstb7.player.internal.exo

import android.view.Surface

internal class ExoPlayerAdapterVideoSurface(private val surface: Surface) : () -> String {
    override fun invoke(): String {
        return "surface = $surface"
    }
}
