/*
 * Passes the possibly null ended promo to one ad listener's end callback.
 */
package com.ixletor.vstb7.player.internal.promo

import com.ixletor.vstb7.player.ad.AdEventListener
import com.ixletor.vstb7.player.ad.AdInfo

internal class EndPromoNotifyListener(private val promo: AdInfo?) : (AdEventListener) -> Unit {
    override fun invoke(adListener: AdEventListener) { promo?.let(adListener::onAdEnd) }
}
