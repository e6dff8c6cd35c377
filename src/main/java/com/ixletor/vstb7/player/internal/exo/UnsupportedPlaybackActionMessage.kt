/*
 * Builds a log line naming an unsupported playback action by its raw Long value.
 */
package com.ixletor.vstb7.player.internal.exo

internal class UnsupportedPlaybackActionMessage(
    private val playbackAction: Long,
) : () -> String {

    override fun invoke(): String {
        return "Action $playbackAction is not supported by FL Player yet."
    }
}
