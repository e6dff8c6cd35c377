/*
 * Describes one curated video record as Gson decodes it from JSON, binding each property to a key
 * through @SerializedName. The record carries counts, media and thumbnail URLs, hashtags, the
 * uploading and tagged users, and topic and category links. Nested HashtagDto, UserDto and
 * ContentUrlDto values are decoded in the same pass. Nothing here is validated, so callers must
 * handle absent fields.
 */
package com.qp.data.network.dto.curation

import com.google.gson.annotations.SerializedName
import com.qp.domain.entities.feed.timeLine.UserDto
import com.qp.data.network.dto.feed.HashtagsDto
import com.qp.data.network.api.ContentUrlDto

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can call. Keys missing from the JSON keep their defaults, which are null for most
 * properties and an empty list for thumbnailUrls and videoUrls. An explicit JSON null still
 * overwrites them with null. Two keys differ from their property names: "_id" fills id and
 * "contentUrls" fills contentUrlDto.
 */
data class VideoDto(
    @SerializedName("_id")                val id: String?                 = null,
    @SerializedName("categoryId")         val categoryId: String?         = null,
    @SerializedName("categoryName")       val categoryName: String?       = null,
    @SerializedName("commentCount")       val commentCount: Int?          = null,
    @SerializedName("createdTimestamp")   val createdTimestamp: Long?     = null,
    @SerializedName("description")        val description: String?        = null,
    @SerializedName("downloadUrl")        val downloadUrl: String?        = null,
    @SerializedName("duration")           val duration: Int?              = null,
    @SerializedName("hashtags")           val hashtags: List<HashtagsDto>? = null,
    @SerializedName("height")             val height: Int?                = null,
    @SerializedName("likeCount")          val likeCount: Int?             = null,
    @SerializedName("raws3Url")           val raws3Url: String?           = null,
    @SerializedName("s3Url")              val s3Url: String?              = null,
    @SerializedName("shareCount")         val shareCount: Int?            = null,
    @SerializedName("soundUrl")           val soundUrl: String?           = null,
    @SerializedName("status")             val status: String?             = null,
    @SerializedName("taggedUsers")        val taggedUsers: List<UserDto>? = null,
    @SerializedName("thumbnailUrl")       val thumbnailUrl: String?       = null,
    @SerializedName("thumbnailUrls")
    val thumbnailUrls: List<String>? = emptyList(),
    @SerializedName("title")              val title: String?              = null,
    @SerializedName("topicCreatedAt")     val topicCreatedAt: String?     = null,
    @SerializedName("type")               val type: String?               = null,
    @SerializedName("topicId")            val topicId: String?            = null,
    @SerializedName("user")               val user: UserDto?              = null,
    @SerializedName("userId")             val userId: String?             = null,
    @SerializedName("videoId")            val videoId: String?            = null,
    @SerializedName("videoUrls")          val videoUrls: List<String>?    = emptyList(),
    @SerializedName("viewsCount")         val viewsCount: Int?            = null,
    @SerializedName("width")              val width: Int?                 = null,
    @SerializedName("hashtagTitles")      val hashtagTitles: List<String>?= null,
    @SerializedName("algo")      val algo: String?= null,
    @SerializedName("contentUrls") val contentUrlDto: List<ContentUrlDto>? = null,
    @SerializedName("contentType") val contentType: String?= null,

)
