/*
 * Function object that builds a message printing the given View after the label "surface".
 */
package com.ixletor.vstb7.player.internal.exo

import android.view.View

internal class ExoPlayerAdapterVideoTextureView(private val view: View) : () -> String {
    override fun invoke(): String {
        return "surface = $view"
    }
}
