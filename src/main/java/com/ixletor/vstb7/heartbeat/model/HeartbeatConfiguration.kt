/*
 * How a player's heartbeat runs: the heartbeat (and optional stream record) endpoints, the sync
 * interval and the failures allowed before playback stops, multi-stream mode, whether viewers
 * are counted, how long the post-event slate shows, whether timeline events stop the player, and
 * whether bookmarks are recorded with the heartbeat.
 */
package com.ixletor.vstb7.heartbeat.model

data class HeartbeatConfiguration(
    val heartbeatEndPointURL: String,
    val streamConcurrencyEndPointURL: String? = null,
    val heartbeatSyncIntervalMs: Long = 30000L,
    val heartbeatMaxAllowedFailures: Int = 3,
    val multiStreamMode: Boolean = false,
    val trackViewersCount: Boolean? = null,
    val showPostEventSlateTimeMs: Long = 0L,
    val stopPlayerOnStreamTimelineEvent: Boolean = false,
    val recordBookmark: Boolean = false
)
