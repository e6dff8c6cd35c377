/*
 * Singleton function object that returns a fixed message saying the maximum offset was reached, so
 * it seeks to the default position.
 */
package com.ixletor.vstb7.player.internal.exo

internal object ExoPlayerAdapterLivePositionDefault : () -> String {
    override fun invoke(): String = "Maximum offset reached. Seeking to default position."
}
