/*
 * Delivers a playlist item transition to a listener from an untyped payload.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.player.MediaPlaylistItemTransitionInfo
import com.ixletor.vstb7.player.Player

internal class MediaPlaylistItemTransitionDispatch(
    private val params: Any?

) : (Player.Listener) -> Unit {
    /**
     * A payload that is null or not a MediaPlaylistItemTransitionInfo is dropped, and the listener
     * is not called.
     */
    override fun invoke(it: Player.Listener) {
        (params as? MediaPlaylistItemTransitionInfo)?.also(it::onMediaPlaylistItemTransition)
    }
}
