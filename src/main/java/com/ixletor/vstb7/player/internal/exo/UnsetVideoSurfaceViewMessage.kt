/*
 * Log message supplier that prints the given view, labelled as surface.
 */
package com.ixletor.vstb7.player.internal.exo

import android.view.View

internal class UnsetVideoSurfaceViewMessage(val view: View) : () -> String {
    override fun invoke() = "surface = $view"
}
