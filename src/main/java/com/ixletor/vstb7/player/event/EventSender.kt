/*
 * Takes stream timeline events into a player, which hands them to its listeners.
 */
package com.ixletor.vstb7.player.event

interface EventSender {
    fun send(
        streamTimelineEvent: StreamTimelineEvent,
        suggestedAction: Action,
        streamTimelineMetadata: StreamTimelineMetadata? = null
    )
}
