/*
 * Gson shapes of the challenge detail answer: the status envelope with paging counts, wrapping the
 * challenge's texts, images and dates, plus a list of its videos.
 */
package com.qp.data.network.dto.challengeDetail

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto
import com.qp.data.network.dto.feed.VideoDto

/**
 * Every field is nullable, so a key missing from the JSON comes back as null.
 */
data class ChallengeDetailDto(
    @SerializedName("data")
    val data: ChallengeDetailDataDto? = null,

    @SerializedName("page")
    val page: Int? = null,

    @SerializedName("perPage")
    val perPage: Int? = null,

    @SerializedName("total")
    val total: Int? = null
) : BaseResponseDto()

data class ChallengeDetailDataDto(
    @SerializedName("challenge")
    val challenge: ChallengeDetailDataChallengeDto? = null,

    @SerializedName("videos")
    val videos: List<VideoDto>? = null
)

/**
 * startDate and endDate stay as the raw JSON strings; nothing here parses them.
 */
data class ChallengeDetailDataChallengeDto(
    @SerializedName("backgroundImage")
    val backgroundImage: String? = null,

    @SerializedName("bannerImage")
    val bannerImage: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("endDate")
    val endDate: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("startDate")
    val startDate: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("videoCount")
    val videoCount: Int? = null
)
