/*
 * Passes the new audio volume to one player listener.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.Player

/**
 * Notifies player listeners that the audio volume has changed
 */
internal class AudioVolumeChangedNotifier(private val params: Any?) : (Player.Listener) -> Unit {
    override fun invoke(playerListener: Player.Listener) {
        // The payload must be a non-null Float; anything else throws at the cast.
        playerListener.onAudioVolumeChanged(params as Float)
    }
}
