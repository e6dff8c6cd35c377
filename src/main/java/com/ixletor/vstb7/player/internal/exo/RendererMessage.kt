/*
 * Builds a log line describing the DefaultRenderersFactory through its toString, and only when
 * invoked.
 */
package com.ixletor.vstb7.player.internal.exo

import com.google.android.exoplayer2.DefaultRenderersFactory

internal class RendererMessage(
    private val renderer: DefaultRenderersFactory,
) : () -> String {
    override fun invoke(): String {
        return "Rendered = $renderer"
    }
}
