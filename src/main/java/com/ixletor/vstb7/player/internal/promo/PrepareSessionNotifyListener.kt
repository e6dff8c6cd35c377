/*
 * Gives one ad listener the cue points, copied into a new long array on every call.
 */
package com.ixletor.vstb7.player.internal.promo

import com.ixletor.vstb7.player.ad.AdEventListener

internal class PrepareSessionNotifyListener(private val cuePoints: List<Long>) : (AdEventListener) -> Unit {
    override fun invoke(it: AdEventListener) = it.onAdCuePointsAvailable(cuePoints.toLongArray())
}
