/*
 * Passes a playback rate change to one player listener.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.Player

/**
 * Notifies player listeners that the playback rate/speed has changed
 */
internal class RateChangedNotifier(private val params: Any?) : (Player.Listener) -> Unit {
    override fun invoke(playerListener: Player.Listener) {
        (params as Pair<Float, Float>).let {
            // The Pair's element types are not checked by the cast, so non-Float members fail only
            // when they are read for onRateChanged.
            playerListener.onRateChanged(it.first, it.second)
        }
    }
}
