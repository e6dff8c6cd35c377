/*
 * Supplies the fixed log message for the first rendered frame, built only when invoked.
 */
package com.ixletor.vstb7.player.internal

internal object RenderingFirstFrameLabel : () -> String {
    override fun invoke(): String {
        return "Rendering first frame"
    }
}
