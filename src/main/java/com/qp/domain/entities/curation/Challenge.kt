package com.qp.domain.entities.curation

import com.qp.domain.entities.feed.ContentUrl
import com.qp.domain.entities.feed.HashtagInfo
import com.qp.domain.entities.feed.UserInfo
import com.qp.domain.entities.feed.VideoInfo

/**
 * Holds one challenge item with read-only properties. Every property is non-null, so a caller must
 * supply a value for each one, even if it is an empty string or list. As a data class, its equals,
 * hashCode and copy cover every property, including element-wise list comparison. Nothing here
 * ties videoCount to videos.size or thumbnailUrl to thumbnailUrls.
 */
data class Challenge(
    val id: String,
    val categoryId: String,
    val categoryName: String,
    val commentCount: Int,
    val contentType: String,
    val contentUrl: List<ContentUrl>,
    val createdAt: String,
    val description: String,
    val downloadUrl: String,
    val duration: Int,
    val hashtagTitles: List<String>,
    val hashtags: List<HashtagInfo>,
    val height: Int,
    val likeCount: Int,
    val s3Url: String,
    val shareCount: Int,
    val soundUrl: String,
    val status: String,
    val taggedUsers: List<UserInfo>,
    val thumbnailUrl: String,
    val thumbnailUrls: List<String>,
    val title: String,
    val topicCreatedAt: String,
    val topicId: Int,
    val type: String,
    val user: UserInfo,
    val userId: String,
    val videoId: String,
    val videoOwnerName: String,
    val videoUrls: List<String>,
    val viewsCount: Int,
    val visibility: String,
    val backgroundImage: String,
    val hashtagId: String,
    val width: Int,
    val videos: List<VideoInfo>,
    val videoCount: Int
)
