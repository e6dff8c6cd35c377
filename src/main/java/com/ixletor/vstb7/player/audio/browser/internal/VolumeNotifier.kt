/*
 * Sends the adapter's volume to a listener as auxiliary event 208.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.PlayerAdapter

internal class VolumeNotifier(private val adapter: AudioControllerAdapter) :
    (PlayerAdapter.Listener) -> Unit {
    override fun invoke(listener: PlayerAdapter.Listener) {
        // The volume is read from the adapter on each call, so every listener gets the current
        // value.
        listener.onAuxiliaryEvent(PlayerAdapter.EV_AUX_AUDIO_VOLUME_CHANGED, adapter.volume)
    }
}
