/*
 * Fires auxiliary event 201 with no payload on each listener it is given.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.PlayerAdapter

internal object AuxiliaryEvent201Notifier : (PlayerAdapter.Listener) -> Unit {
    override fun invoke(listener: PlayerAdapter.Listener) {
        listener.onAuxiliaryEvent(PlayerAdapter.EV_AUX_TRACK_AVAILABILITY_CHANGED)
    }
}
