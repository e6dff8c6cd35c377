/*
 * How seeking treats the ad (promo) breaks stitched into the content: whether a seek that jumps
 * over a break not yet watched plays that break first, and whether a seek that lands in a break
 * already watched skips to its end.
 */
package com.ixletor.vstb7.player.ad

data class AdPlaybackPolicy(
    val playSkippedAdBreakOnSeek: Boolean = true,
    val skipWatchedAdBreaks: Boolean = true
)
