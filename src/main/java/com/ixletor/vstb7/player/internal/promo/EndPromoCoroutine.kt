/*
 * Tells the single listener, then all registered listeners, that a promo ended. Only after that
 * does it clear the player's active promo.
 */
package com.ixletor.vstb7.player.internal.promo

import com.ixletor.vstb7.player.ad.AdInfo

internal class EndPromoCoroutine(
        private val player: PromoPlayer,
        private val promo: AdInfo?
) {
    fun run() {
        promo?.let { player.adEventListener?.onAdEnd(it) }
        player.forEachAdListener(EndPromoNotifyListener(promo))
        player.activePromoInfo = null
    }
}
