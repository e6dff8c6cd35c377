/*
 * Wraps a player view in a function object that, for each listener it is applied to, reports that
 * view as available.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import android.widget.FrameLayout
import com.ixletor.vstb7.player.Player

/**
 * Notifies a listener that the player view is available.
 */
internal class PlayerViewAvailableNotifier(private val playerView: FrameLayout) :
    (Player.Listener) -> Unit {
    override fun invoke(listener: Player.Listener) {
        listener.onPlayerViewAvailable(playerView)
    }

}
