package com.qp.data.network.dto.creator.autoSuggestion

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto
import com.qp.data.network.dto.discover.allVideos.VideoItemDto

data class AutoSuggestionInfoDto(
    @SerializedName("data")
    val data: AutoSuggestionInfoDataDto? = null,

    @SerializedName("page")
    val page: Int? = null,

    @SerializedName("perPage")
    val perPage: Int? = null,

    @SerializedName("total")
    val total: Int? = null
) : BaseResponseDto()

data class AutoSuggestionInfoDataDto(
    @SerializedName("hashtags")
    val hashtags: List<AutoSuggestionInfoDataHashtagsDto>? = null,

    @SerializedName("videos")
    val videos: List<VideoItemDto>? = null
)

data class AutoSuggestionInfoDataHashtagsDto(
    @SerializedName("backgroundImage")
    val backgroundImage: String? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("createdBy")
    val createdBy: String? = null,

    @SerializedName("createdTimestamp")
    val createdTimestamp: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("endDate")
    val endDate: String? = null,

    @SerializedName("hashtagId")
    val hashtagId: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("isChallenge")
    val isChallenge: Int? = null,

    @SerializedName("startDate")
    val startDate: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("updatedAt")
    val updatedAt: String? = null,

    @SerializedName("updatedTimestamp")
    val updatedTimestamp: String? = null,

    @SerializedName("videoCount")
    val videoCount: Int? = null
)
