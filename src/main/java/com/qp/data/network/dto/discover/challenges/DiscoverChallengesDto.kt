/*
 * Maps one page of challenges. Each DiscoverChallengesDataDto carries a hashtag's id, title,
 * images, video count and a list of VideoDto.
 */
package com.qp.data.network.dto.discover.challenges

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

/**
 * The paging fields default to 0 and data defaults to an empty list when their keys are absent.
 */
data class DiscoverChallengesDto(
    @SerializedName("data")
    val data: List<DiscoverChallengesDataDto> = emptyList(),

    @SerializedName("page")
    val page: Int = 0,

    @SerializedName("perPage")
    val perPage: Int = 0,

    @SerializedName("total")
    val total: Int = 0
) : BaseResponseDto()

/**
 * videoCount and videos are read independently, and nothing here ties videoCount to videos.size.
 */
data class DiscoverChallengesDataDto(
    @SerializedName("backgroundImage")
    val backgroundImage: String? = null,

    @SerializedName("bannerImage")
    val bannerImage: String? = null,

    @SerializedName("hashtagId")
    val hashtagId: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("videoCount")
    val videoCount: Int = 0,

    @SerializedName("videos")
    val videos: List<VideoDto> = emptyList()
)
