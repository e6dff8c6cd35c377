/*
 * Stateless singleton that tells one player listener the player queue changed, so one instance
 * serves every dispatch.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.Player

/**
 * Notifies player listeners that the player queue has changed
 */
internal object PlayerQueueChangedNotifier : (Player.Listener) -> Unit {
    override fun invoke(playerListener: Player.Listener) {
        playerListener.onPlayerQueueChanged()
    }
}
