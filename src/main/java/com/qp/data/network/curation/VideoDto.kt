/*
 * Holds one video record as Gson builds it from JSON, matched by the key in each SerializedName
 * annotation. Nested lists of hashtags, tagged users, content URLs, products and posts are carried
 * as their own DTO types. Every property is nullable, so a key that the payload leaves out or
 * sends as null yields null (or the default below) instead of failing the parse. Code that reads
 * this object must therefore handle null for each field.
 */
package com.qp.data.network.curation

import com.google.gson.annotations.SerializedName
import com.qp.data.network.api.ContentUrlDto
import com.qp.data.network.dto.feed.ProductDto
import com.qp.data.network.dto.feed.comment.CommentInfoDto
import com.qp.domain.entities.feed.timeLine.UserDto
import com.qp.data.network.dto.feed.HashtagsDto

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson uses. Because of that, a key missing from the JSON keeps its default: the four enabled
 * flags stay true, and thumbnailUrls and labels stay empty lists. An explicit JSON null still
 * overwrites those defaults, so commentEnabled can arrive as null even though it defaults to true.
 * The shoppable property has no annotation and maps to a key of the same name. As a data class,
 * its equality and copy cover all fields, and its lists are compared by content.
 */
data class VideoDto(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("categoryId")
    val categoryId: String? = null,
    @SerializedName("categoryName")
    val categoryName: String? = null,
    @SerializedName("commentCount")
    val commentCount: Int? = null,
    @SerializedName("createdTimestamp")
    val createdTimestamp: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("downloadUrl")
    val downloadUrl: String? = null,
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("hashtags")
    val hashtags: List<HashtagsDto>? = null,
    @SerializedName("height")
    val height: Int? = null,
    @SerializedName("likeCount")
    val likeCount: Int? = null,
    @SerializedName("s3Url")
    val s3Url: String? = null,
    @SerializedName("shareCount")
    val shareCount: Int? = null,
    @SerializedName("soundUrl")
    val soundUrl: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("taggedUsers")
    val taggedUsers: List<UserDto>? = null,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = null,
    @SerializedName("thumbnailUrls")
    val thumbnailUrls: List<String>? = emptyList(),
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("topicCreatedAt")
    val topicCreatedAt: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("topicId")
    val topicId: String? = null,
    @SerializedName("user")
    val user: UserDto? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("videoId")
    val videoId: String? = null,
    @SerializedName("videoOwnerName")
    val videoOwnerName: String? = null,
    @SerializedName("viewsCount")
    val viewsCount: Int? = null,
    @SerializedName("width")
    val width: Int? = null,
    @SerializedName("hashtagTitles")
    val hashtagTitles: List<String>? = null,
    @SerializedName("algo")
    val algo: String? = null,
    @SerializedName("contentUrls")
    val contentUrlDto: List<ContentUrlDto>? = null,
    @SerializedName("contentType")
    val contentType: String? = null,
    val shoppable: Boolean? = null,
    @SerializedName("products")
    val productDto: List<ProductDto>? = null,
    @SerializedName("posts")
    val posts: List<CommentInfoDto>? = null,
    @SerializedName("shareThumbnail")
    val shareThumbnail: String? = null,
    @SerializedName("commentEnabled")
    val commentEnabled: Boolean? = true,
    @SerializedName("shareEnabled")
    val shareEnabled: Boolean? = true,
    @SerializedName("likeEnabled")
    val likeEnabled: Boolean? = true,
    @SerializedName("downloadEnabled")
    val downloadEnabled: Boolean? = true,
    @SerializedName("soundId")
    val soundId: String? = null,
    @SerializedName("soundName")
    val soundName: String? = null,
    @SerializedName("soundThumbnail")
    val soundThumbnail: String? = null,
    @SerializedName("repostCount")
    val repostCount: Int? = null,
    @SerializedName("repost")
    val repost: Boolean? = null,
    @SerializedName("labels")
    val labels: List<String>? = emptyList(),
    @SerializedName("originalVideoId")
    val originalVideoId: String? = null,
)
