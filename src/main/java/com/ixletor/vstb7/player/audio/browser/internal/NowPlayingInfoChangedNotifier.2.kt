/*
 * Passes updated now-playing media metadata to one player listener. Unlike most notifiers here, it
 * holds a typed value, so no cast can fail during delivery.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.NowPlayingMediaMetadata
import com.ixletor.vstb7.player.Player

/**
 * Notifies player listeners that the now playing info has changed to some other value
 */
internal class NowPlayingInfoChangedNotifier(private val nowPlayingMediaMetadata: NowPlayingMediaMetadata) :
    (Player.Listener) -> Unit {
    override fun invoke(playerListener: Player.Listener) {
        playerListener.onNowPlayingInfoChanged(nowPlayingMediaMetadata)
    }
}
