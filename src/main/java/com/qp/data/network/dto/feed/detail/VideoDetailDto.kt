/*
 * Describes the JSON shape of one video's detail record so that Gson can turn a response body into
 * a Kotlin object. The record carries playback and thumbnail URLs, size and duration, counts,
 * moderation and transcoding status, visibility and timestamps. It also nests the owner and tagged
 * users, hashtags, comment posts, products and content URLs, each through its own DTO. Every
 * property is nullable, so a key that is missing from the JSON never fails parsing.
 */
package com.qp.data.network.dto.feed.detail

import com.google.gson.annotations.SerializedName
import com.qp.data.network.api.ContentUrlDto
import com.qp.data.network.dto.feed.HashtagsDto
import com.qp.data.network.dto.feed.ProductDto
import com.qp.domain.entities.feed.timeLine.UserDto
import com.qp.data.network.dto.feed.comment.CommentInfoDto

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson can use it, which means a key absent from the JSON keeps its default: null for most fields,
 * and an empty list for contentUrls. An explicit JSON null still sets a field to null, even
 * contentUrls, so callers must handle null everywhere. Some JSON keys map to different property
 * names: "_class" to className, "_id" to id, and "products" to productDto.
 */
data class VideoDetailDto(
    @SerializedName("categoryId")
    val categoryId: String?=null,
    @SerializedName("categoryName")
    val categoryName: String?=null,
    @SerializedName("_class")
    val className: String?=null,
    @SerializedName("commentCount")
    val commentCount: Int?=null,
    @SerializedName("createdAt")
    val createdAt: String?=null,
    @SerializedName("createdTimestamp")
    val createdTimestamp: Long?=null,
    @SerializedName("description")
    val description: String?=null,
    @SerializedName("duration")
    val duration: Int?=null,
    @SerializedName("height")
    val height: Int?=null,
    @SerializedName("_id")
    val id: String?=null,
    @SerializedName("likeCount")
    val likeCount: Int?=null,
    @SerializedName("mannualModerationStatus")
    val mannualModerationStatus: String?=null,
    @SerializedName("raws3Url")
    val raws3Url: String?=null,
    @SerializedName("s3Url")
    val s3Url: String?=null,
    @SerializedName("status")
    val status: String?=null,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String?=null,
    @SerializedName("thumbnailUrls")
    val thumbnailUrls: List<String>?=null,
    @SerializedName("title")
    val title: String?=null,
    @SerializedName("topicCreatedAt")
    val topicCreatedAt: String?=null,
    @SerializedName("topicId")
    val topicId: String?=null,
    @SerializedName("transcodingJobId")
    val transcodingJobId: String?=null,
    @SerializedName("transcodingStatus")
    val transcodingStatus: String?=null,
    @SerializedName("type")
    val type: String?=null,
    @SerializedName("updatedAt")
    val updatedAt: String?=null,
    @SerializedName("updatedTimestamp")
    val updatedTimestamp: Long?=null,
    @SerializedName("user")
    val user: UserDto?=null,
    @SerializedName("userId")
    val userId: String?=null,
    @SerializedName("videoId")
    val videoId: String?=null,
    @SerializedName("videoOwnerName")
    val videoOwnerName: String?=null,
    @SerializedName("videoUrls")
    val videoUrls: List<String>?=null,
    @SerializedName("viewsCount")
    val viewsCount: Int?=null,
    @SerializedName("visibility")
    val visibility: String?=null,
    @SerializedName("width")
    val width: Int?=null,
    @SerializedName("taggedUsers")
    val taggedUsers: List<UserDto>? = null,
    @SerializedName("hashtags")
    val hashtags: List<HashtagsDto>? = null,
    @SerializedName("hashtagTitles")
    val hashtagTitles: List<String>? = null,
    @SerializedName("posts")
    val posts: List<CommentInfoDto>? = null,
    @SerializedName("shoppable")
    val shoppable: Boolean?=null,
    @SerializedName("products")
    val productDto: List<ProductDto>?=null,
    @SerializedName("contentUrls")
    val contentUrls: List<ContentUrlDto>?= emptyList(),
    @SerializedName("contentType")
    val contentType: String? = null
)
