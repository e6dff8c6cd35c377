/*
 * Builds a deferred log line that lists every track variant of one type, rendering the type and
 * list through toString only when invoke runs.
 */
package com.ixletor.vstb7.cast.internal

import com.ixletor.vstb7.player.model.TrackVariantInfo

internal class AvailableTrackVariantsLogMessage(
    private val type: TrackVariantInfo.Type,
    private val availableTracksOfGivenType: List<TrackVariantInfo>
): () -> String {
    override fun invoke(): String {
        return "Available $type tracks: $availableTracksOfGivenType"
    }
}
