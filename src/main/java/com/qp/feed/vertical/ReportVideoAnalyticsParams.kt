/*
 * What the report sheet hands to the host's analytics callback when a video is reported: who
 * reported it, which video, on which feed and channel, whether the user is registered and the
 * reason chosen.
 */
package com.qp.feed.vertical

data class ReportVideoAnalyticsParams(
    val userId: String?,
    val videoId: String?,
    val feedType: String,
    val channelId: String?,
    val isRegistered: Boolean,
    val reportMessage: String
)
