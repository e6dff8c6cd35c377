/*
 * Sends network information to an auxiliary listener, and a null or non-NetworkInformation payload
 * is replaced by a default instance.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.info.playback.NetworkInformation

internal class NetworkInformationDispatch(private val params: Any?) : (Player.AuxiliaryListener) -> Unit {
    override fun invoke(it: Player.AuxiliaryListener) {
        it.onNetworkInfoChanged((params as? NetworkInformation) ?: NetworkInformation())
    }
}
