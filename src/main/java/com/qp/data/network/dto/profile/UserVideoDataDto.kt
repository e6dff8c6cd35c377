package com.qp.data.network.dto.profile

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.feed.VideoDto

/** One entry of the activity-timeline lists: the asset id and the video it names. */
data class UserVideoDataDto(
    @SerializedName("assetId")
    val assetId: String? = null,

    @SerializedName("metakeys")
    val metakeys: VideoDto? = null
)
