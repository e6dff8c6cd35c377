/*
 * Fires event 110 with no further arguments on each listener it is given.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.PlayerAdapter

internal object DisposeEventNotifier : (PlayerAdapter.Listener) -> Unit {
    override fun invoke(listener: PlayerAdapter.Listener) {
        listener.onEvent(PlayerAdapter.EV_PLAYBACK_DISPOSED)
    }
}
