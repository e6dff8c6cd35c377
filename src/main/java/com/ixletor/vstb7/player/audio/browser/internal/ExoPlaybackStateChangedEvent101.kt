/*
 * Stateless singleton that, applied to a player listener, fires onEvent with code 101.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.PlayerAdapter

internal object ExoPlaybackStateChangedEvent101 : (PlayerAdapter.Listener) -> Unit {
    override fun invoke(it: PlayerAdapter.Listener) = it.onEvent(PlayerAdapter.EV_PLAYBACK_IDLE)
}
