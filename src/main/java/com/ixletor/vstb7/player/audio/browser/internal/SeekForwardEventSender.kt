/*
 * Stateless singleton function that sends a player listener the same fixed event code as the other
 * seek senders.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.PlayerAdapter

internal object SeekForwardEventSender : (PlayerAdapter.Listener) -> Unit {
    override fun invoke(listener: PlayerAdapter.Listener) {
        // Seek event; all other arguments keep their defaults.
        listener.onEvent(PlayerAdapter.EV_PLAYBACK_SEEK_START)
    }
}
