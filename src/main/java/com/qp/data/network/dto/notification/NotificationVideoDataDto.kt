/*
 * Wraps the videoData object of a notification-related response as a nullable VideoDto.
 */
package com.qp.data.network.dto.notification

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.feed.VideoDto

data class NotificationVideoDataDto(@SerializedName("videoData") val videoDto: VideoDto? =null)
