package com.qp.data.network.dto.discover

import com.google.gson.annotations.SerializedName

/** One category of the all-categories answer with the videos it holds. */
data class AllCategoriesWidgetDto(
    @SerializedName("categoryId")
    val categoryId: String? = null,

    @SerializedName("categoryName")
    val categoryName: String? = null,

    @SerializedName("videos")
    val videos: List<AllCategoriesVideoDto> = emptyList()
)

/** A video of a category in the all-categories answer. */
data class AllCategoriesVideoDto(
    @SerializedName("soundId") val soundId: String? = null,
    @SerializedName("soundUrl") val soundUrl: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("follow") val follow: Boolean = false,
    @SerializedName("viewsCount") val viewsCount: Int? = null,
    @SerializedName("commentCount") val commentCount: Int? = null,
    @SerializedName("likeCount") val likeCount: Int? = null,
    @SerializedName("categoryName") val categoryName: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("thumbnailUrl") val thumbnailUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("s3Url") val s3Url: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("videoId") val videoId: String? = null,
    @SerializedName("videoOwnerName") val videoOwnerName: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("categoryId") val categoryId: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedTimestamp") val updatedTimestamp: Long? = null,
    @SerializedName("videoUrls") val videoUrls: List<String>? = null
)
