/*
 * Gson shapes of the hashtag suggestion answer. The status envelope and paging counts surround a
 * data object that holds matching hashtags and matching videos. Video entries keep their view,
 * comment and like counts as strings. thumbnailUrls is the only video field that is not nullable;
 * it defaults to an empty list.
 */
package com.qp.data.network.dto.creator.autoSuggestion

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto
import com.qp.data.network.dto.discover.allVideos.HashtagItemDto

/**
 * data and every paging count are nullable, so a reader must check each one before use.
 */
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

/**
 * hashtags and videos are filled independently, so either can be null or empty while the other has
 * entries.
 */
data class AutoSuggestionInfoDataDto(
    @SerializedName("hashtags")
    val hashtags: List<HashtagItemDto>? = null,

    @SerializedName("videos")
    val videos: List<AutoSuggestionVideoDto>? = null
)

/** A video found by the hashtag suggestion search; the counts come as text. */
data class AutoSuggestionVideoDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("videoId") val videoId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("s3Url") val s3Url: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("soundUrl") val soundUrl: String? = null,
    @SerializedName("categoryName") val categoryName: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("categoryId") val categoryId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("viewsCount") val viewsCount: String? = null,
    @SerializedName("commentCount") val commentCount: String? = null,
    @SerializedName("likeCount") val likeCount: String? = null,
    @SerializedName("visibility") val visibility: String? = null,
    @SerializedName("videoOwnerName") val videoOwnerName: String? = null,
    @SerializedName("topicId") val topicId: String? = null,
    @SerializedName("topicCreatedAt") val topicCreatedAt: String? = null,
    @SerializedName("thumbnailUrl") val thumbnailUrl: String? = null,
    @SerializedName("thumbnailUrls") val thumbnailUrls: List<String> = emptyList(),
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("videoUrls") val videoUrls: List<String>? = null
)
