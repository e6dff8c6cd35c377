package com.qp.data.network.curation

import com.google.gson.annotations.SerializedName
import com.qp.domain.entities.feed.timeLine.UserDto
import com.qp.data.network.dto.feed.HashtagsDto
import com.qp.data.network.api.ContentUrlDto

/** A challenge item of a curated rail: the challenge hashtag with its video fields and its videos. */
data class ChallengeDto(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("categoryId")
    val categoryId: String? = null,

    @SerializedName("categoryName")
    val categoryName: String? = null,

    @SerializedName("commentCount")
    val commentCount: Int? = null,

    @SerializedName("contentType")
    val contentType: String? = null,

    @SerializedName("contentUrl")
    val contentUrl: List<ContentUrlDto>? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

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

    @SerializedName("hashtagTitles")
    val hashtagTitles: List<String>? = null,

    @SerializedName("likeCount")
    val likeCount: Int? = null,

    @SerializedName("shareCount")
    val shareCount: Int? = null,

    @SerializedName("s3Url")
    val s3Url: String? = null,

    @SerializedName("soundUrl")
    val soundUrl: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("taggedUsers")
    val taggedUsers: List<UserDto>? = null,

    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = null,

    @SerializedName("thumbnailUrls")
    val thumbnailUrls: List<String>? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("topicCreatedAt")
    val topicCreatedAt: String? = null,

    @SerializedName("topicId")
    val topicId: Int? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("user")
    val user: UserDto? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("videoId")
    val videoId: String? = null,

    @SerializedName("videoOwnerName")
    val videoOwnerName: String? = null,

    @SerializedName("videoUrls")
    val videoUrls: List<String>? = null,

    @SerializedName("viewsCount")
    val viewsCount: Int? = null,

    @SerializedName("visibility")
    val visibility: String? = null,

    @SerializedName("width")
    val width: Int? = null,

    @SerializedName("videos")
    val videos: List<VideoDto>? = null,

    @SerializedName("hashtagId")
    val hashtagId: String? = null,

    @SerializedName("backgroundImage")
    val backgroundImage: String? = null,

    @SerializedName("videoCount")
    val videoCount: Int? = null
)
