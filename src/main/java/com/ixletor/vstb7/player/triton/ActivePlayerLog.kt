/*
 * Reads activePlayer at each call, so the message shows its current value.
 */
package com.ixletor.vstb7.player.triton

internal class ActivePlayerLog(private val ads: AudioPlayerWithIMAAds) : () -> String {
    override fun invoke(): String {
        return "ACTIVE PLAYER ${ads.activePlayer}"
    }
}
