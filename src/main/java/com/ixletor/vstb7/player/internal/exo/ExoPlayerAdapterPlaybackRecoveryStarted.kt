/*
 * Singleton function object that returns a fixed message saying player recovery has started.
 */
package com.ixletor.vstb7.player.internal.exo

internal object ExoPlayerAdapterPlaybackRecoveryStarted : () -> String {
    override fun invoke(): String {
        return "Player recovery started"
    }
}
