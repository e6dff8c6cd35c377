/*
 * Progress of ad playback: the break's duration and ad count, the playing ad's position in the
 * break, its duration and how far it has played, in milliseconds.
 */
package com.ixletor.vstb7.player.ad

data class AdProgressInfo(
    val adBreakDurationMs: Long,
    val numberOfAds: Int,
    val currentAdPosition: Int,
    val currentAdDurationMs: Long,
    val currentAdProgressMs: Long
)
