/*
 * Supplies a fixed log line reporting that ads are playing.
 */
package com.ixletor.vstb7.player.internal.exo

internal object PlayingAdsMessage : () -> String {
    override fun invoke(): String {
        return "Playing Ads"
    }
}
