/*
 * Sends metadata to an auxiliary listener, and unlike the stream and network dispatches it
 * hard-casts the payload, so null or mistyped data throws.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.info.playback.MetadataInformation

internal class MetadataInformationDispatch(private val params: Any?) : (Player.AuxiliaryListener) -> Unit {
    override fun invoke(it: Player.AuxiliaryListener) {
        it.onMetadataInfoChanged(params as MetadataInformation)
    }
}
