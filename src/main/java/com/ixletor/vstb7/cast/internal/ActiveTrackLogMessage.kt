/*
 * Builds a deferred log line naming the active track variant, rendered through its toString only
 * when invoked.
 */
package com.ixletor.vstb7.cast.internal

import com.ixletor.vstb7.player.model.TrackVariantInfo

internal class ActiveTrackLogMessage(private val track: TrackVariantInfo): () -> String {
    override fun invoke(): String {
        return "Active track: $track"
    }
}
