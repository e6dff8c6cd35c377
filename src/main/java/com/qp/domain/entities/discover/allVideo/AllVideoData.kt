/*
 * Groups video results with hashtag results; both lists default to empty, never null.
 */
package com.qp.domain.entities.discover.allVideo

import com.qp.domain.entities.feed.VideoInfo

data class AllVideoData(
    val videos: List<VideoInfo> = emptyList(),
    val hashtags: List<HashtagItem> = emptyList()
)
