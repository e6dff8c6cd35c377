/*
 * Log message supplier printing the given texture view, labelled as surface.
 */
package com.ixletor.vstb7.player.internal.exo

import android.view.View

internal class UnsetVideoTextureViewMessage(val view: View) : () -> String {
    override fun invoke() = "surface = $view"
}
