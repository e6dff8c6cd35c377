/*
 * Captures a stream timeline event, its suggested action and optional metadata, then hands all
 * three to each listener it is invoked with.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.event.Action
import com.ixletor.vstb7.player.event.StreamTimelineEvent
import com.ixletor.vstb7.player.event.StreamTimelineMetadata

/**
 * Notifies a listener of a received stream timeline event.
 */
internal class EventReceivedNotifier(
    private val streamTimelineEvent: StreamTimelineEvent,
    private val suggestedAction: Action,
    private val streamTimelineMetadata: StreamTimelineMetadata?
) :
    (Player.Listener) -> Unit {
    /**
     * The metadata may be null and is forwarded as is, without a default.
     */
    override fun invoke(listener: Player.Listener) {
        listener.onEventReceived(streamTimelineEvent, suggestedAction, streamTimelineMetadata)
    }

}
