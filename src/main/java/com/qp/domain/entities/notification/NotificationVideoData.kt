/*
 * Wraps a single VideoInfo from the feed package in one field.
 */
package com.qp.domain.entities.notification

import com.qp.domain.entities.feed.VideoInfo

data class NotificationVideoData(
    val videoData: VideoInfo,

    )
