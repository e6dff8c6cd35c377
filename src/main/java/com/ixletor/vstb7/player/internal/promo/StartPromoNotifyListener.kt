/*
 * Passes a non-null started promo to one ad listener's start callback.
 */
package com.ixletor.vstb7.player.internal.promo

import com.ixletor.vstb7.player.ad.AdEventListener
import com.ixletor.vstb7.player.ad.AdInfo

internal class StartPromoNotifyListener(private val promo: AdInfo) : (AdEventListener) -> Unit {
    override fun invoke(adListener: AdEventListener) = adListener.onAdStart(promo)
}
