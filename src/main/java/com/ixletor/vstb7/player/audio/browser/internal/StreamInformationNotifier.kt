/*
 * Sends the adapter's stream information to a listener as auxiliary event 206.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.PlayerAdapter

internal class StreamInformationNotifier(private val adapter: AudioControllerAdapter) :
    (PlayerAdapter.Listener) -> Unit {
    override fun invoke(listener: PlayerAdapter.Listener) {
        // The information is read from the adapter on each call, so every listener gets the
        // current value.
        listener.onAuxiliaryEvent(PlayerAdapter.EV_AUX_STREAM_INFO_CHANGED, adapter.streamInformation)
    }
}
