/*
 * Sends one fixed progress snapshot to a given ad listener's playback-progress callback, so the
 * same snapshot can go to each listener in turn.
 */
package com.ixletor.vstb7.player.internal.promo

import com.ixletor.vstb7.player.ad.AdEventListener
import com.ixletor.vstb7.player.ad.AdProgressInfo

internal class HandleMessageNotifyListener(private val progressInfo: AdProgressInfo) : (AdEventListener) -> Unit {
    override fun invoke(it: AdEventListener) = it.onAdPlaybackProgress(progressInfo)
}
