/*
 * Reports a break's end to the single listener and then to every registered listener. Clearing the
 * player's active break info is the last step.
 */
package com.ixletor.vstb7.player.internal.promo

import com.ixletor.vstb7.player.ad.AdBreakInfo

internal class EndPromoBreakCoroutine(
        private val player: PromoPlayer,
        private val promoBreak: AdBreakInfo?
) {
    fun run() {
        player.adEventListener?.onAdBreakEnd(promoBreak)
        player.forEachAdListener(EndPromoBreakNotifyListener(promoBreak))
        player.activePromoBreakInfo = null
    }
}
