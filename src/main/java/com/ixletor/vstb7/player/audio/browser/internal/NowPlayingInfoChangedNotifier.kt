/*
 * Hands the now-playing metadata captured at construction to one listener per call, so one
 * instance can be applied to every listener in turn.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.NowPlayingMediaMetadata
import com.ixletor.vstb7.player.PlayerAdapter

internal class NowPlayingInfoChangedNotifier(private val nowPlaying: NowPlayingMediaMetadata) :
    (PlayerAdapter.Listener) -> Unit {
    override fun invoke(listener: PlayerAdapter.Listener) {
        listener.onNowPlayingInfoChanged(nowPlaying)
    }
}
