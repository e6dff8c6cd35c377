package com.qp.data.network.dto.profile

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.feed.VideoDto

/**
 * One entry of the activity-timeline lists: the asset id, the video it names (metakeys), the
 * entry's own category, labels and original video, and how often it was watched.
 */
data class UserVideoDataDto(
    @SerializedName("assetId")
    val assetId: String? = null,

    @SerializedName("metakeys")
    val metakeys: VideoDto? = null,

    @SerializedName("categoryName")
    val categoryName: String? = null,

    @SerializedName("categoryId")
    val categoryId: String? = null,

    @SerializedName("labels")
    val labels: List<String>? = null,

    @SerializedName("originalVideoId")
    val originalVideoId: String? = null,

    @SerializedName("viewCount")
    val viewCount: Int? = null
)
