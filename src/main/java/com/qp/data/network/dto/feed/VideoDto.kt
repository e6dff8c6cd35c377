/*
 * Holds one video feed item as it arrives from the network, with each JSON key mapped onto a
 * Kotlin property through Gson's SerializedName annotations. Most keys map to a property of the
 * same name. A few are renamed: "_class" becomes className, "_id" becomes id, "contentUrls"
 * becomes contentUrlDto and "products" becomes productDto. Nested objects map onto their own DTO
 * types: the uploader and tagged users use UserDto, and hashtags, content URLs, products and posts
 * each have their own type. The class only carries data and has no behaviour, so any mapping to
 * display models is done by the code that reads it.
 */
package com.qp.data.network.dto.feed

import com.google.gson.annotations.SerializedName
import com.qp.data.network.api.ContentUrlDto
import com.qp.data.network.dto.feed.comment.CommentInfoDto
import com.qp.domain.entities.feed.timeLine.UserDto

/**
 * Every constructor parameter has a default, so Kotlin on the JVM also generates a no-argument
 * constructor. Gson uses that constructor, which means any key missing from the payload keeps its
 * default here. For example, a payload without "likeEnabled" yields likeEnabled = true, and one
 * without "products" yields an empty productDto list rather than null. Almost everything else
 * defaults to null, so callers must handle absence for counts, URLs and ids. The two timestamps
 * use different types: createdTimestamp is a String and updatedTimestamp is a Long. Each field
 * must therefore receive a matching JSON value type.
 */
data class VideoDto(
    @SerializedName("categoryId")
    val categoryId: String? = null,

    @SerializedName("categoryName")
    val categoryName: String? = null,

    @SerializedName("labels")
    val labels: List<String>? = emptyList(),

    @SerializedName("_class")
    val className: String? = null,

    @SerializedName("commentCount")
    val commentCount: Int? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("createdTimestamp")
    val createdTimestamp: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("duration")
    val duration: Int? = null,

    @SerializedName("height")
    val height: Int? = null,

    @SerializedName("_id")
    val id: String? = null,

    @SerializedName("likeCount")
    val likeCount: Int? = null,

    @SerializedName("mannualModerationStatus")
    val mannualModerationStatus: String? = null,

    @SerializedName("raws3Url")
    val raws3Url: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = null,

    @SerializedName("thumbnailUrls")
    val thumbnailUrls: List<String>? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("topicCreatedAt")
    val topicCreatedAt: String? = null,

    @SerializedName("topicId")
    val topicId: String? = null,

    @SerializedName("transcodingJobId")
    val transcodingJobId: String? = null,

    @SerializedName("transcodingStatus")
    val transcodingStatus: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("updatedAt")
    val updatedAt: String? = null,

    @SerializedName("updatedTimestamp")
    val updatedTimestamp:Long? = null,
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

    @SerializedName("visibility")
    val visibility: String? = null,

    @SerializedName("width")
    val width: Int? = null,
    @SerializedName("taggedUsers")
    val taggedUsers : List<UserDto>?= null,
    @SerializedName("hashtags")
    val hashtags : List<HashtagsDto>? = null,
    @SerializedName("hashtagTitles")
    val hashtagTitles : List<String>? = null,
    @SerializedName("shareCount")
    val shareCount : Int?= null,
    @SerializedName("algo")
    val algo: String? = null,
    @SerializedName("contentUrls")
    val contentUrlDto : List<ContentUrlDto>? = null,
    @SerializedName("contentType")
    val contentType: String? = null,
    @SerializedName("shoppable")
    val shoppable: Boolean? = null,
    @SerializedName("products")
    val productDto: List<ProductDto> = emptyList(),
    @SerializedName("soundUrl")
    val soundUrl : String? = null,
    @SerializedName("posts")
    val posts : List<CommentInfoDto>? = null,
    @SerializedName("shareThumbnail")
    val shareThumbnail: String? = null,
    @SerializedName("contentExpiry")
    val contentExpiry: String? = null,
    @SerializedName("allowedRegions")
    val allowedRegions: List<String>? = null,
    @SerializedName("commentEnabled")
    val commentEnabled: Boolean? = true,
    @SerializedName("shareEnabled")
    val shareEnabled: Boolean? = true,
    @SerializedName("downloadEnabled")
    val downloadEnabled: Boolean? = true,
    @SerializedName("likeEnabled")
    val likeEnabled: Boolean? = true,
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
    @SerializedName("originalVideoId")
    val originalVideoId: String? = null,
    @SerializedName("s3Url")
    val s3Url: String? = null,
)
