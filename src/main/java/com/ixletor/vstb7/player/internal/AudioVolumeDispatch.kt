/*
 * Sends a volume level to a listener, and the payload must be a non-null Float or the cast throws.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.player.Player

internal class AudioVolumeDispatch(private val params: Any?) : (Player.Listener) -> Unit {
    override fun invoke(it: Player.Listener) {
        it.onAudioVolumeChanged(params as Float)
    }
}
