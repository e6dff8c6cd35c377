/*
 * Describes a video record parsed by Gson, with the server key _id mapped to id and every other
 * key mapped to a property of the same name. It carries counts, category, media URLs and
 * visibility, with the owner held as a UserDto.
 */
package com.qp.domain.entities.feed.timeLine

import com.google.gson.annotations.SerializedName
import com.qp.domain.entities.feed.HashtagInfo

/**
 * Every property is non-nullable and has no default, so direct construction must supply all
 * twenty. The generated equals and hashCode compare the three lists by their contents.
 */
data class Metakeys(
    @SerializedName("_id") val id: String,
    @SerializedName("user") val user: UserDto,
    @SerializedName("videoId") val videoId: String,
    @SerializedName("title") val title: String,
    @SerializedName("s3Url") val s3Url: String,
    @SerializedName("description") val description: String,
    @SerializedName("soundUrl") val soundUrl: String,
    @SerializedName("categoryName") val categoryName: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("categoryId") val categoryId: String,
    @SerializedName("status") val status: String,
    @SerializedName("type") val type: String,
    @SerializedName("viewsCount") val viewsCount: Int,
    @SerializedName("commentCount") val commentCount: Int,
    @SerializedName("likeCount") val likeCount: Int,
    @SerializedName("shareCount") val shareCount: Int,
    @SerializedName("visibility") val visibility: String,
    @SerializedName("contributors") val contributors: List<String>,
    @SerializedName("characters") val characters: List<String>,
    @SerializedName("hashtags") val hashtags: List<HashtagInfo>,
)
