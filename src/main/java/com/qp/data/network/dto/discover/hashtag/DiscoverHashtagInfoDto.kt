package com.qp.data.network.dto.discover.hashtag

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

/** Answer of the hashtag lists (trending, search): one page of hashtags. */
data class DiscoverHashtagInfoDto(
    @SerializedName("data")
    val data: List<DiscoverHashtagItemDto> = emptyList()
) : BaseResponseDto()

/** A hashtag of the discover lists; status is true for an active hashtag. */
data class DiscoverHashtagItemDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("hashtagId") val hashtagId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("backgroundImage") val backgroundImage: String? = null,
    @SerializedName("bannerImage") val bannerImage: String? = null,
    @SerializedName("status") val status: Boolean = false,
    @SerializedName("createdBy") val createdBy: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("createdTimestamp") val createdTimestamp: String? = null,
    @SerializedName("updatedTimestamp") val updatedTimestamp: String? = null,
    @SerializedName("videoCount") val videoCount: Int? = null,
    @SerializedName("taggedVideos") val taggedVideos: List<String> = emptyList()
)
