/*
 * Sends stream information to an auxiliary listener; CorePlayer lets the frame processing offset
 * monitor adapt the max bit rate from the same data once per event.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.info.playback.StreamInformation

internal class StreamInformationDispatch(
    private val params: Any?
) : (Player.AuxiliaryListener) -> Unit {
    override fun invoke(it: Player.AuxiliaryListener) {
        // A null or mistyped payload becomes a default StreamInformation.
        val streamInformation = (params as? StreamInformation) ?: StreamInformation()
        it.onStreamInfoChanged(streamInformation)
    }
}
