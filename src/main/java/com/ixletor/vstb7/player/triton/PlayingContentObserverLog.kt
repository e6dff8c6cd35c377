/*
 * Reads playingContentObserver at each call, so the message shows its value at that moment.
 */
package com.ixletor.vstb7.player.triton

internal class PlayingContentObserverLog(private val ads: AudioPlayerWithIMAAds) : () -> String {
    override fun invoke(): String {
        return "IMA TEST playingContentObserver ${ads.playingContentObserver}"
    }
}
