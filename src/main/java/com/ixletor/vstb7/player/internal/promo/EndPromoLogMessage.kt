/*
 * Lazy log text for the ended promo; a null promo prints as "null".
 */
package com.ixletor.vstb7.player.internal.promo

import com.ixletor.vstb7.player.ad.AdInfo

internal class EndPromoLogMessage(private val promo: AdInfo?) : () -> String {
    override fun invoke(): String = promo.toString()
}
