/*
 * Fires auxiliary event 212 with no payload on each listener it is given.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.PlayerAdapter

internal object AuxiliaryEvent212Notifier : (PlayerAdapter.Listener) -> Unit {
    override fun invoke(listener: PlayerAdapter.Listener) {
        listener.onAuxiliaryEvent(PlayerAdapter.EV_AUX_ON_PLAYER_QUEUE_CHANGED)
    }
}
