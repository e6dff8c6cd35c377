/*
 * Passes a new player state to each listener it is applied to, split by component order into three
 * arguments.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.Player

internal class StateChangeNotifier(private val newStateInfo: CoreAudioPlayer.PlayerStateInfo) :
    (Player.Listener) -> Unit {
    override fun invoke(listener: Player.Listener) {
        val (playbackState, bufferingState, seekingState) = newStateInfo
        listener.onStateChange(playbackState, bufferingState, seekingState)
    }

}
