/*
 * Forwards a playlist item transition to one player listener, taking the untyped event payload
 * given when it was built.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.MediaPlaylistItemTransitionInfo
import com.ixletor.vstb7.player.Player

/**
 * Notifies player listeners that the playlist current media item has changed to some other media item
 */
internal class MediaPlaylistItemTransitionNotifier(private val params: Any?) : (Player.Listener) -> Unit {
    /**
     * A payload that is null or not a MediaPlaylistItemTransitionInfo is skipped without error,
     * and the listener is not called.
     */
    override fun invoke(playerListener: Player.Listener) {
        (params as? MediaPlaylistItemTransitionInfo)?.let {
            playerListener.onMediaPlaylistItemTransition(it)
        }
    }
}
