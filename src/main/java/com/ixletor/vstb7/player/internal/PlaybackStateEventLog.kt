/*
 * Builds a trace message naming a playback state and an event; the string is formatted only when
 * it is invoked.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.player.model.PlaybackState

internal class PlaybackStateEventLog(private val state: PlaybackState, private val event: PlayerEvent) : () -> String {
    override fun invoke(): String {
        return "State = $state, Event = $event"
    }
}
