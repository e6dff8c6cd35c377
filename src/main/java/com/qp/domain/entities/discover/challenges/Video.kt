/*
 * Holds one video's data as plain immutable values: media links, size and duration, engagement
 * counts, moderation and transcoding state, hashtags, tagged users and owner, with no behaviour or
 * validation of its own.
 */
package com.qp.domain.entities.discover.challenges

/**
 * As a data class, it compares and hashes by all fields, lists included. Every field is non-null
 * with no default, so a caller must supply every value. Dates stay as strings and are never parsed
 * here.
 */
data class Video(
    val id: String,
    val categoryId: String,
    val categoryName: String,
    val commentCount: Int,
    val createdAt: String,
    val description: String,
    val duration: String,
    val hashtagTitles: List<String>,
    val hashtags: List<Hashtag>,
    val height: Int,
    val likeCount: Int,
    val manualModerationStatus: String,
    val moderationJobId: Int,
    val moderationJobTimestamp: Long,
    val s3Url: String,
    val soundUrl: String,
    val status: String,
    val taggedUsers: List<TaggedUser>,
    val thumbnailUrl: String,
    val thumbnailUrls: List<String>,
    val title: String,
    val topicCreatedAt: String,
    val topicId: String,
    val transcodingJobId: String,
    val transcodingStatus: String,
    val type: String,
    val updatedAt: String,
    val updatedTimestamp: Long,
    val user: User,
    val userId: String,
    val videoId: String,
    val videoOwnerName: String,
    val videoUrls: List<String>,
    val viewsCount: Int,
    val visibility: String,
    val width: Int
)
