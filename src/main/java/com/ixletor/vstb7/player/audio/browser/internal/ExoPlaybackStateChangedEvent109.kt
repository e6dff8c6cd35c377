/*
 * Stateless singleton that, applied to a player listener, fires onEvent with code 109.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.PlayerAdapter

internal object ExoPlaybackStateChangedEvent109 : (PlayerAdapter.Listener) -> Unit {
    override fun invoke(it: PlayerAdapter.Listener) = it.onEvent(PlayerAdapter.EV_PLAYBACK_SEEK_END)
}
