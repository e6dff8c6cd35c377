package com.ixletor.vstb7.player.ad.om

/**
 * Ad object holding the [adDurationMs] and [adAudioVolume] values.
 */
data class AdVideoProperties(
    val adDurationMs: Long,
    val adAudioVolume: Float
)
