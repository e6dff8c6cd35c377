package com.qp.data.network.dto.discover.allVideos

import com.google.gson.annotations.SerializedName

/** A hashtag found by a search (all-videos search and hashtag suggestions while creating). */
data class HashtagItemDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("hashtagId") val hashtagId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("backgroundImage") val backgroundImage: String? = null,
    @SerializedName("bannerImage") val bannerImage: String? = null,
    @SerializedName("isChallenge") val isChallenge: Int = 0,
    @SerializedName("status") val status: String? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("createdBy") val createdBy: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("createdTimestamp") val createdTimestamp: String? = null,
    @SerializedName("updatedTimestamp") val updatedTimestamp: String? = null,
    @SerializedName("videoCount") val videoCount: Int = 0
)
