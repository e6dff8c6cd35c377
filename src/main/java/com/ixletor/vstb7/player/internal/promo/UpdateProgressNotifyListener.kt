/*
 * Gives one ad listener the handler's progress info, read at call time rather than at
 * construction.
 */
package com.ixletor.vstb7.player.internal.promo

import com.ixletor.vstb7.player.ad.AdEventListener

internal class UpdateProgressNotifyListener(private val handler: PromoPlayer.PromoPlaybackProgressHandler) : (AdEventListener) -> Unit {
    override fun invoke(it: AdEventListener) { handler.progressInfo?.let(it::onAdPlaybackProgress) }
}
