/*
 * Passes the possibly null ended break to one ad listener's break-end callback.
 */
package com.ixletor.vstb7.player.internal.promo

import com.ixletor.vstb7.player.ad.AdBreakInfo
import com.ixletor.vstb7.player.ad.AdEventListener

internal class EndPromoBreakNotifyListener(private val promoBreak: AdBreakInfo?) : (AdEventListener) -> Unit {
    override fun invoke(it: AdEventListener) = it.onAdBreakEnd(promoBreak)
}
