/*
 * Applied to one player listener, it sends auxiliary event 211 with the transition info, then has
 * the adapter refresh media metadata for that same info.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.MediaPlaylistItemTransitionInfo
import com.ixletor.vstb7.player.PlayerAdapter

internal class HandleExoMediaItemTransitionListener(
    private val info: MediaPlaylistItemTransitionInfo?,
    private val adapter: AudioControllerAdapter
) : (PlayerAdapter.Listener) -> Unit {
    override fun invoke(it: PlayerAdapter.Listener) {
        it.onAuxiliaryEvent(PlayerAdapter.EV_AUX_MEDIA_PLAYLIST_ITEM_TRANSITION, info)
        adapter.updateMediaMetadataOnMediaTransition(info)
    }
}
