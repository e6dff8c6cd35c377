/*
 * Log message supplier that prints the given surface when invoked.
 */
package com.ixletor.vstb7.player.internal.exo

import android.view.Surface

internal class UnsetVideoSurfaceMessage(val surface: Surface) : () -> String {
    override fun invoke() = "surface = $surface"
}
