/*
 * A no-argument function that builds a message from the track's string form, only when invoked.
 */
package com.ixletor.vstb7.cast.internal

import com.ixletor.vstb7.player.model.TrackVariantInfo

@Suppress("ClassName")
internal class TrackSetMessage(
    private val track: TrackVariantInfo
) : () -> String {
    override fun invoke(): String =
        "Track set to: $track"
}
