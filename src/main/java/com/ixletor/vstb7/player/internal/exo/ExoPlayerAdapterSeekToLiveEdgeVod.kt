/*
 * Singleton function object that returns a fixed message saying live-edge seeking is unsupported
 * for VOD content; the text ends with a space.
 */
package com.ixletor.vstb7.player.internal.exo

internal object ExoPlayerAdapterSeekToLiveEdgeVod : () -> String {
    override fun invoke(): String {
        return "seekToLiveEdge is not supported for VOD content "
    }
}
