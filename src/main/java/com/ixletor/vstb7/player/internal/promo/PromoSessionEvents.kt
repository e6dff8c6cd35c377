/*
 * The promo player's ad events, handed to an ad listener as the ad break and ad callbacks it
 * already has.
 */
package com.ixletor.vstb7.player.internal.promo

import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.ad.AdBreakInfo
import com.ixletor.vstb7.player.ad.AdEventListener
import com.ixletor.vstb7.player.ad.AdInfo
import com.ixletor.vstb7.player.ad.AdProgressInfo

internal fun AdEventListener.startPromoBreakSession(player: Player, promoBreak: AdBreakInfo) = onAdBreakStart(promoBreak)

internal fun AdEventListener.startPromoSession(player: Player, promo: AdInfo) = onAdStart(promo)

internal fun AdEventListener.updateProgressSession(player: Player, progressInfo: AdProgressInfo?) {
    progressInfo?.let { onAdPlaybackProgress(it) }
}
