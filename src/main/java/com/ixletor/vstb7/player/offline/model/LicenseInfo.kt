/*
 * What is left of an offline licence, in seconds: of the licence itself and of playback.
 */
package com.ixletor.vstb7.player.offline.model

data class LicenseInfo(
    val licenseDurationRemainingSec: Long,
    val playbackDurationRemainingSec: Long
)
