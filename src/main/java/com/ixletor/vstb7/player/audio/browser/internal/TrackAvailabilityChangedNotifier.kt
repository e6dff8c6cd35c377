/*
 * Stateless singleton that tells one player listener, handed to it by forEachPlayerListener, that
 * track availability changed; it carries no payload.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.Player

/**
 * Notifies player listeners that the track availability has changed
 */
internal object TrackAvailabilityChangedNotifier : (Player.Listener) -> Unit {
    override fun invoke(playerListener: Player.Listener) {
        playerListener.onTrackAvailabilityChanged()
    }
}
