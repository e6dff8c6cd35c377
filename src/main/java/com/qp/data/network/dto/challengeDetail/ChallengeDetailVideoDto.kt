/*
 * Describes one video entry in a challenge detail response, filled in by Gson from JSON. Each
 * property is tied to its JSON key by @SerializedName, and nested objects and lists are parsed
 * into the other DTO types. Every property is nullable and defaults to null. That means Kotlin
 * generates a no-argument constructor, and any key absent from the JSON leaves its property null
 * rather than failing.
 */
package com.qp.data.network.dto.challengeDetail

import com.google.gson.annotations.SerializedName
import com.qp.data.network.api.ContentUrlDto
import com.qp.domain.entities.feed.timeLine.UserDto
import com.qp.data.network.dto.feed.HashtagsDto

data class ChallengeDetailVideoDto(
    @SerializedName("categoryId") val categoryId: String? = null,
    @SerializedName("categoryName")val categoryName: String? = null,
    @SerializedName("commentCount")val commentCount: Int? = null,
    @SerializedName("createdAt")val createdAt: String? = null,
    @SerializedName("createdTimestamp")val createdTimestamp: Long? = null,
    @SerializedName("description")val description: String? = null,
    @SerializedName("duration")val duration: Int? = null,
    @SerializedName("hashtagTitles")val hashtagTitles: List<String?>? = null,
    @SerializedName("hashtags")val hashtags: List<HashtagsDto>? = null,
    @SerializedName("height")val height: Int? = null,
    @SerializedName("_id")val id: String? = null,
    @SerializedName("likeCount") val likeCount: Int? = null,
    @SerializedName("mannualModerationStatus") val mannualModerationStatus: String? = null,
    @SerializedName("moderationJobId")val moderationJobId: Int? = null,
    @SerializedName("moderationJobTimestamp") val moderationJobTimestamp: Long? = null,
    @SerializedName("raws3Url") val raws3Url: String? = null,
    @SerializedName("s3Url") val s3Url: String? = null,
    @SerializedName("status")val status: String? = null,
    @SerializedName("thumbnailUrl")val thumbnailUrl: String? = null,
    @SerializedName("thumbnailUrls")val thumbnailUrls: List<String?>? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("topicCreatedAt") val topicCreatedAt: String? = null,
    @SerializedName("topicId")val topicId: String? = null,
    @SerializedName("transcodingJobId") val transcodingJobId: String? = null,
    @SerializedName("transcodingStatus") val transcodingStatus: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("updatedAt")val updatedAt: String? = null,
    @SerializedName("updatedTimestamp")val updatedTimestamp: Long? = null,
    @SerializedName("user")val user: UserDto? = null,
    @SerializedName("userId")val userId: String? = null,
    @SerializedName("users") val users: List<UserDto>? = null,
    @SerializedName("videoId") val videoId: String? = null,
    @SerializedName("videoOwnerName") val videoOwnerName: String? = null,
    @SerializedName("videoUrls") val videoUrls: List<String?>? = null,
    @SerializedName("viewsCount") val viewsCount: Int? = null,
    @SerializedName("visibility")val visibility: String? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("contentUrls") val contentUrlDto: List<ContentUrlDto>? = null,
    @SerializedName("contentType") val contentType: String? = null,
)
