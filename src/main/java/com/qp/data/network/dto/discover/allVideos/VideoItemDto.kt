/*
 * Holds one video record from a JSON response. Gson fills its fields by reading the JSON keys
 * named in each @SerializedName. Nested objects are read into the shared feed DTOs, and content
 * URLs into ContentUrlDto. Every field is optional or has a default, so a partial record still
 * parses.
 */
package com.qp.data.network.dto.discover.allVideos

import com.google.gson.annotations.SerializedName
import com.qp.data.network.api.ContentUrlDto
import com.qp.data.network.dto.feed.HashtagsDto
import com.qp.data.network.dto.feed.ProductDto
import com.qp.domain.entities.feed.timeLine.UserDto

/**
 * Every constructor parameter has a default, so Kotlin also gives this class a no-argument
 * constructor on the JVM. Gson can call that constructor, so a key missing from the JSON keeps its
 * default. A missing duration stays 0, and missing videoUrls or thumbnailUrls stay empty lists,
 * while the other missing fields stay null. Some property names differ from their keys: "_id" maps
 * to id, "contentUrls" to contentUrlDto and "products" to productDto.
 */
data class VideoItemDto(
    @SerializedName("_id")
    val id: String? = null,

    @SerializedName("videoId")
    val videoId: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("s3Url")
    val s3Url: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("soundUrl")
    val soundUrl: String? = null,

    @SerializedName("categoryName")
    val categoryName: String? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("categoryId")
    val categoryId: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("viewsCount")
    val viewsCount: Int? = null,

    @SerializedName("commentCount")
    val commentCount: Int? = null,

    @SerializedName("likeCount")
    val likeCount: Int? = null,

    @SerializedName("visibility")
    val visibility: String? = null,

    @SerializedName("videoOwnerName")
    val videoOwnerName: String? = null,

    @SerializedName("topicId")
    val topicId: String? = null,

    @SerializedName("topicCreatedAt")
    val topicCreatedAt: String? = null,

    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("updatedAt")
    val updatedAt: String? = null,

    @SerializedName("duration")
    val duration: Int = 0,

    @SerializedName("videoUrls")
    val videoUrls: List<String> = emptyList(),

    @SerializedName("thumbnailUrls")
    val thumbnailUrls: List<String> = emptyList(),

    @SerializedName("taggedUsers")
    val taggedUsers: List<UserDto>? = null,

    @SerializedName("hashtags")
    val hashtags: List<HashtagsDto>? = null,

    @SerializedName("hashtagTitles")
    val hashtagTitles: List<String>? = null,

    @SerializedName("user")
    val user: UserDto? = null,

    @SerializedName("contentUrls")
    val contentUrlDto: List<ContentUrlDto>? = null,

    @SerializedName("contentType")
    val contentType: String? = null,

    @SerializedName("shoppable")
    val shoppable: Boolean? = null,

    @SerializedName("products")
    val productDto: List<ProductDto>? = null
)
