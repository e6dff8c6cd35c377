/*
 * Singleton function object that returns a fixed message saying player recovery has ended.
 */
package com.ixletor.vstb7.player.internal.exo

internal object ExoPlayerAdapterPlaybackRecoveryEnded : () -> String {
    override fun invoke(): String {
        return "Player recovery ended"
    }
}
