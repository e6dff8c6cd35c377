package com.qp.data.network.dto.discover

import com.google.gson.annotations.SerializedName
import com.qp.domain.entities.feed.timeLine.UserDto
import com.qp.data.network.dto.feed.HashtagsDto
import com.qp.data.network.api.ContentUrlDto
import com.qp.data.network.dto.feed.ProductDto

/** One item of a discover rail (category, profile, sound, hashtag or video, after the rail's type). */
data class RailItemDto(
    @SerializedName("categoryId")
    val categoryId: String? = null,

    @SerializedName("categoryName")
    val categoryName: String? = null,

    @SerializedName("coverImage")
    val coverImage: String? = null,

    @SerializedName("followersCount")
    val followersCount: String? = null,

    @SerializedName("fullName")
    val fullName: String? = null,

    @SerializedName("userName")
    val userName: String? = null,

    @SerializedName("profileImage")
    val profileImage: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("soundId")
    val soundId: String? = null,

    @SerializedName("soundUrl")
    val soundUrl: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("follow")
    val follow: Boolean = false,

    @SerializedName("viewsCount")
    val viewsCount: Int = 0,

    @SerializedName("commentCount")
    val commentCount: Int = 0,

    @SerializedName("likeCount")
    val likeCount: Int = 0,

    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("videoId")
    val videoId: String? = null,

    @SerializedName("topicId")
    val topicId: String? = null,

    @SerializedName("isLike")
    val isLike: Boolean = false,

    @SerializedName("taggedUsers")
    val taggedUsers: List<UserDto>? = null,

    @SerializedName("hashtagTitles")
    val hashtagTitles: List<String>? = null,

    @SerializedName("hashtags")
    val hashtags: List<HashtagsDto>? = null,

    @SerializedName("user")
    val user: UserDto? = null,

    @SerializedName("contentUrls")
    val contentUrlDto: List<ContentUrlDto>? = null,

    @SerializedName("products")
    val productDto: List<ProductDto>? = null,

    @SerializedName("shoppable")
    val shoppable: Boolean? = null
)
