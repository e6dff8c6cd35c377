/*
 * Lazy log text for the started promo, which can never be null here.
 */
package com.ixletor.vstb7.player.internal.promo

import com.ixletor.vstb7.player.ad.AdInfo

internal class StartPromoLogMessage(private val promo: AdInfo) : () -> String {

    override fun invoke(): String = promo.toString()
}
