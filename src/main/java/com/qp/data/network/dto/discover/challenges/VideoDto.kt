/*
 * Holds one video record as decoded by Gson from a JSON response, with each property bound to its
 * JSON key through @SerializedName rather than to its Kotlin name. Nested objects and arrays map
 * onto HashtagDto, TaggedUserDto and UserDto. Because every constructor parameter has a default,
 * Kotlin emits a no-argument constructor, which Gson can call before it fills in the keys that are
 * present. The class holds data only, and equality and copy come from the data class.
 */
package com.qp.data.network.dto.discover.challenges

import com.google.gson.annotations.SerializedName
import com.qp.domain.entities.feed.timeLine.UserDto
import com.qp.data.network.dto.feed.HashtagsDto

/**
 * A missing key keeps its default. Strings and user become null, lists become empty, and numbers
 * become 0. So an absent count or timestamp reads the same as a sent zero, and callers cannot tell
 * the two apart. The two timestamps are Long, while counts, sizes and moderationJobId are Int.
 */
data class VideoDto(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("categoryId")
    val categoryId: String? = null,
    @SerializedName("categoryName")
    val categoryName: String? = null,
    @SerializedName("commentCount")
    val commentCount: Int = 0,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("duration")
    val duration: String? = null,
    @SerializedName("hashtagTitles")
    val hashtagTitles: List<String> = emptyList(),
    @SerializedName("hashtags")
    val hashtags: List<HashtagsDto> = emptyList(),
    @SerializedName("height")
    val height: Int = 0,
    @SerializedName("likeCount")
    val likeCount: Int = 0,
    @SerializedName("mannualModerationStatus")
    val mannualModerationStatus: String? = null,
    @SerializedName("moderationJobId")
    val moderationJobId: Int = 0,
    @SerializedName("moderationJobTimestamp")
    val moderationJobTimestamp: Long = 0,
    @SerializedName("s3Url")
    val s3Url: String? = null,
    @SerializedName("soundUrl")
    val soundUrl: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("taggedUsers")
    val taggedUsers: List<UserDto> = emptyList(),
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = null,
    @SerializedName("thumbnailUrls")
    val thumbnailUrls: List<String> = emptyList(),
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
    val updatedTimestamp: Long = 0,
    @SerializedName("user")
    val user: UserDto? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("videoId")
    val videoId: String? = null,
    @SerializedName("videoOwnerName")
    val videoOwnerName: String? = null,
    @SerializedName("videoUrls")
    val videoUrls: List<String> = emptyList(),
    @SerializedName("viewsCount")
    val viewsCount: Int = 0,
    @SerializedName("visibility")
    val visibility: String? = null,
    @SerializedName("width")
    val width: Int = 0
)
