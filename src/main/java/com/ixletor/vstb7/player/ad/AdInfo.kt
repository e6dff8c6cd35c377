/*
 * Describes one ad within a break: its id, position in the break, timing in milliseconds, skip
 * rules and, where known, its break and VAST properties.
 */
package com.ixletor.vstb7.player.ad

data class AdInfo(
    val adID: String,
    val sequence: Int,
    val adStartTimeOffsetMs: Double,
    val durationMs: Double,
    val remainingTimeMs: Double,
    val isSkippable: Boolean,
    val skipOffsetMs: Double,
    val isFiller: Boolean = false,
    val adBreakInfo: AdBreakInfo? = null,
    val adVastProperties: AdVASTProperties? = null
)
