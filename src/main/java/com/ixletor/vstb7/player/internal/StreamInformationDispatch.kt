/*
 * Sends stream information to an auxiliary listener, then lets the player's frame processing
 * offset monitor adapt the max bit rate from the same data.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.info.playback.StreamInformation

internal class StreamInformationDispatch(
    private val params: Any?,
    private val player: CorePlayer
) : (Player.AuxiliaryListener) -> Unit {
    override fun invoke(it: Player.AuxiliaryListener) {
        // A null or mistyped payload becomes a default StreamInformation.
        val streamInformation = (params as? StreamInformation) ?: StreamInformation()
        it.onStreamInfoChanged(streamInformation)
        // Runs once for each listener this is invoked with, and is skipped when the monitor is
        // null.
        player.videoFrameProcessingOffsetMonitor?.adaptMaxBitRateOnLowVideoFrameProcessingOffset(
            streamInformation
        )
    }
}
