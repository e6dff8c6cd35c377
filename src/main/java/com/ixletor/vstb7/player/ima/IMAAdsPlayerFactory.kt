/*
 * Builds ad-composed players by wrapping a content player and an ad request in a new IMAAdsPlayer.
 * There are two overloads, and the compiler picks one by the static type of the request,
 * CSAIAdsRequest or SSAIAdsRequest. Both return the same AdComposedPlayer interface. Every call
 * constructs a fresh player, and nothing is cached between calls.
 */
package com.ixletor.vstb7.player.ima

import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.ad.AdComposedPlayer
import com.ixletor.vstb7.player.ima.internal.IMAAdsPlayer
import com.ixletor.vstb7.player.ima.model.csai.CSAIAdsRequest
import com.ixletor.vstb7.player.ima.model.ssai.SSAIAdsRequest

/**
 * [IMAAdsPlayerFactory] helps provide instance of [AdComposedPlayer] or customized ads playback
 * using Google IMA SDK.
 */
object IMAAdsPlayerFactory {
    /**
     * Returns a [AdComposedPlayer]  to manage an AdComposedPlayer used to stream ads using IMA SDK.
     * [contentPlayer] to manage the primary content being presented around ads.
     * [CSAIAdsRequest] to determine when and how the ads are inserted in the primary content.
     *return the [AdComposedPlayer]
     */
     fun imaAdComposedPlayerWith(contentPlayer : Player, adRequest: CSAIAdsRequest) :
             AdComposedPlayer {
         // The content player and request go straight to IMAAdsPlayer through named arguments.
         return IMAAdsPlayer(
             contentPlayer = contentPlayer,
             adRequest = adRequest
         )
    }
    /**
     * Returns a [AdComposedPlayer]  to manage an AdComposedPlayer used to stream ads using IMA SDK.
     * [contentPlayer] to manage the primary content being presented around ads.
     * [SSAIAdsRequest] to determine when and how the ads are inserted in the primary content.
     *return the [AdComposedPlayer]
     */
    fun imaAdComposedPlayerWith(contentPlayer : Player, adRequest: SSAIAdsRequest) : AdComposedPlayer {
        // This is built the same way as the CSAIAdsRequest overload, so IMAAdsPlayer accepts both
        // request types.
        return IMAAdsPlayer(
            contentPlayer = contentPlayer,
            adRequest = adRequest
        )
    }
}
