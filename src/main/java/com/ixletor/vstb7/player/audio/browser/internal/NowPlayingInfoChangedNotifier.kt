/*
 * Hands the now-playing metadata captured at construction to one listener per call, so one
 * instance can be applied to every listener in turn: adapter listeners, and (the second class)
 * player listeners.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.NowPlayingMediaMetadata
import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.PlayerAdapter

internal class NowPlayingInfoChangedNotifier(private val nowPlaying: NowPlayingMediaMetadata) :
    (PlayerAdapter.Listener) -> Unit {
    override fun invoke(listener: PlayerAdapter.Listener) {
        listener.onNowPlayingInfoChanged(nowPlaying)
    }
}

/**
 * Notifies player listeners that the now playing info has changed to some other value
 */
internal class PlayerNowPlayingInfoChangedNotifier(private val nowPlayingMediaMetadata: NowPlayingMediaMetadata) :
    (Player.Listener) -> Unit {
    override fun invoke(playerListener: Player.Listener) {
        playerListener.onNowPlayingInfoChanged(nowPlayingMediaMetadata)
    }
}
