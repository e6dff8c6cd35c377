/*
 * Snapshot of the last completed media load: the bandwidth observed for it and estimated by the
 * engine, its size, request, data and track types, timing, and the format that was loaded.
 */
package com.ixletor.vstb7.player.info.playback

data class NetworkInformation(
    val observedBandwidth: Int = -1,
    val bandwidthEstimate: Long = -1L,
    val bytesLoaded: Long = -1L,
    val dataSpec: String = "",
    val dataType: String = "",
    val elapsedRealtimeMs: Long = -1L,
    val formatBitrate: Int = -1,
    val formatId: String = "",
    val formatAverageBitrate: Int = -1,
    val formatInformation: String = "",
    val formatPeakBitrate: Int = -1,
    val loadDurationMs: Long = -1L,
    val mediaStartTimeMs: Long = -1L,
    val trackType: String = ""
)
