/*
 * Holds no state and tells each listener it is invoked with that the set of available tracks
 * changed.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.player.Player

internal object TrackAvailabilityDispatch : (Player.Listener) -> Unit {
    override fun invoke(it: Player.Listener) {
        it.onTrackAvailabilityChanged()
    }
}
