/*
 * Holds one video entry from a leaderboard JSON response, which Gson fills in by matching each
 * JSON key to the string in its SerializedName annotation rather than to the Kotlin property name.
 * A property can therefore be renamed without changing parsing, but a key string cannot. For
 * example, the JSON key "_id" lands in id, and keys such as "mannualModerationStatus" and
 * "raws3Url" only parse if spelled exactly as the JSON sends them.
 */
package com.qp.data.network.dto.leaderboard

import com.google.gson.annotations.SerializedName
import com.qp.domain.entities.feed.timeLine.UserDto
import com.qp.data.network.dto.feed.HashtagsDto

/**
 * Every parameter is nullable and defaults to null, so Kotlin generates a no-argument constructor
 * and any key missing from the JSON stays null. Counts such as likeCount therefore read null, not
 * zero, when absent. Nested lists and objects such as hashtags, taggedUsers and user are parsed by
 * Gson into their own DTO types. Times come both as strings and as Long timestamps.
 */
data class LeaderboardVideoDto(
    @SerializedName("categoryId") val categoryId: String? = null,
    @SerializedName("categoryName") val categoryName: String? = null,
    @SerializedName("commentCount") val commentCount: Int? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("createdTimestamp") val createdTimestamp: Long? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("hashtagTitles") val hashtagTitles: List<String>? = null,
    @SerializedName("hashtags") val hashtags: List<HashtagsDto>? = null,
    @SerializedName("height") val height: Int? = null,
    @SerializedName("_id") val id: String? = null,
    @SerializedName("likeCount") val likeCount: Int? = null,
    @SerializedName("mannualModerationStatus") val mannualModerationStatus: String? = null,
    @SerializedName("moderationJobId") val moderationJobId: Int? = null,
    @SerializedName("moderationJobTimestamp") val moderationJobTimestamp: Long? = null,
    @SerializedName("raws3Url") val raws3Url: String? = null,
    @SerializedName("s3Url") val s3Url: String? = null,
    @SerializedName("soundUrl") val soundUrl: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("taggedUsers") val taggedUsers: List<UserDto>? = null,
    @SerializedName("thumbnailUrl") val thumbnailUrl: String? = null,
    @SerializedName("thumbnailUrls") val thumbnailUrls: List<String>? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("topicCreatedAt") val topicCreatedAt: String? = null,
    @SerializedName("topicId") val topicId: String? = null,
    @SerializedName("transcodingJobId") val transcodingJobId: String? = null,
    @SerializedName("transcodingStatus") val transcodingStatus: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("updatedTimestamp") val updatedTimestamp: Long? = null,
    @SerializedName("user") val user: UserDto? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("videoId") val videoId: String? = null,
    @SerializedName("videoOwnerName") val videoOwnerName: String? = null,
    @SerializedName("videoUrls") val videoUrls: List<String>? = null,
    @SerializedName("viewsCount") val viewsCount: Int? = null,
    @SerializedName("visibility") val visibility: String? = null,
    @SerializedName("width") val width: Int? = null,
)
