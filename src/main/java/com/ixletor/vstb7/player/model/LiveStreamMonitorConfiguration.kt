/*
 * Thresholds of the live stream monitor, as percentages of the current live window: how close to
 * the window start the playhead may drift, and how little of the window may be buffered, before the
 * monitor moves playback back to the live edge.
 */
package com.ixletor.vstb7.player.model

data class LiveStreamMonitorConfiguration(
    val liveEdgePositionThreshold: Int = 10,
    val currentWindowBufferedPositionThreshold: Int = 10
)
