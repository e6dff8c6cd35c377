/*
 * Sends a Pause raw event to a listener when that listener is a CoreAudioPlayer.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.PlayerAdapter
import com.ixletor.vstb7.player.internal.PlayerEvent

internal object SessionPauseSender : (PlayerAdapter.Listener) -> Unit {
    /**
     * Other listener types are skipped silently: the safe cast yields null and nothing is sent.
     */
    override fun invoke(listener: PlayerAdapter.Listener) {
        (listener as? CoreAudioPlayer)?.send(PlayerEvent.RawPlayerEvent.Pause)
    }

}
