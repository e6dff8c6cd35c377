/*
 * Reports playback speed and pitch to a listener as one auxiliary event.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.PlayerAdapter

internal class PlaybackSpeedPitchNotifier(
    private val adapter: AudioControllerAdapter,
    private val pitch: Float?
) : (PlayerAdapter.Listener) -> Unit {
    override fun invoke(listener: PlayerAdapter.Listener) {
        // Speed is read from the adapter at call time, while pitch is fixed at construction and
        // may be null.
        listener.onAuxiliaryEvent(PlayerAdapter.EV_AUX_RATE_CHANGED, adapter.playbackSpeed to pitch)
    }
}
