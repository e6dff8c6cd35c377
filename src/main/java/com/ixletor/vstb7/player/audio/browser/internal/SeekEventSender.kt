/*
 * Stateless singleton function that, when applied to a player listener, sends it one fixed event
 * code.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.PlayerAdapter

internal object SeekEventSender : (PlayerAdapter.Listener) -> Unit {
    override fun invoke(listener: PlayerAdapter.Listener) {
        // Seek event; all other arguments keep their defaults.
        listener.onEvent(PlayerAdapter.EV_PLAYBACK_SEEK_START)
    }
}
