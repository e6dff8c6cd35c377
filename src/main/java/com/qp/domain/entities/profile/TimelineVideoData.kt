/*
 * Holds one timeline video: its asset id, video info and view count.
 */
package com.qp.domain.entities.profile

import com.qp.domain.entities.feed.VideoInfo

data class TimelineVideoData(
    val assetId: String,
    val metakeyData: VideoInfo,
    val viewCount: Int
)
