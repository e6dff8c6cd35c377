/*
 * Wraps a content player with the promos stitched into its stream, so they are reported as ad
 * breaks and seeks follow the promo playback policy.
 */
package com.ixletor.vstb7.player.promo

import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.ad.AdPlaybackPolicy
import com.ixletor.vstb7.player.internal.promo.PromoPlayer

class PromoPlayerBuilder(private val promos: List<Promo>) {
    private var adPlaybackPolicy: AdPlaybackPolicy = AdPlaybackPolicy()

    fun adPlaybackPolicy(adPlaybackPolicy: AdPlaybackPolicy) = apply { this.adPlaybackPolicy = adPlaybackPolicy }

    fun build(contentPlayer: Player): Player = PromoPlayer(contentPlayer, promos, adPlaybackPolicy)
}
