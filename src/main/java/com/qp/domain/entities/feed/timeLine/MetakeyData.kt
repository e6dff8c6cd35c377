/*
 * Holds one timeline video's metadata as Gson reads it from JSON. Each property is filled from the
 * key named in its SerializedName annotation, so renaming a property keeps the wire format, while
 * changing an annotation string breaks parsing of that field.
 */
package com.qp.domain.entities.feed.timeLine

import com.google.gson.annotations.SerializedName
import com.qp.domain.entities.feed.HashtagInfo
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.UserInfo

/**
 * Only shoppable and products are nullable and default to null, so Kotlin code can build an
 * instance without them. The generated equals, hashCode and copy cover all seventeen properties.
 */
data class MetakeyData(
    @SerializedName("commentCount")
    val commentCount: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("likeCount")
    val likeCount: Int,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("topicId")
    val topicId: String,
    @SerializedName("user")
    val user: UserInfo,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("videoId")
    val videoId: String,
    @SerializedName("viewsCount")
    val viewsCount: Int,
    @SerializedName("taggedUsers")
    val taggedUsers: List<UserInfo>,
    @SerializedName("hashtagTitles")
    val hashtagTitles: List<String>,
    @SerializedName("hashtags")
    val hashtags: List<HashtagInfo>,
    @SerializedName("status")
    val status: String,
    @SerializedName("isVideoLike")
    val isVideoLike: Boolean,
    @SerializedName("shoppable")
    val shoppable: Boolean?=null,
    @SerializedName("products")
    val products: List<Product>?=null

)
