/*
 * Lazy log text for the ended break; a null break prints as "null".
 */
package com.ixletor.vstb7.player.internal.promo

import com.ixletor.vstb7.player.ad.AdBreakInfo

internal class EndPromoBreakLogMessage(private val promoBreak: AdBreakInfo?) : () -> String {
    override fun invoke(): String = promoBreak.toString()
}
