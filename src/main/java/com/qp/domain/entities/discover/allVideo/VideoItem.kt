/*
 * Holds one video entry as a plain value: identifiers, text, counts, timestamps kept as strings,
 * media and thumbnail links, and the user, hashtag and product types from the feed entities.
 */
package com.qp.domain.entities.discover.allVideo

import com.qp.domain.entities.feed.ContentUrl
import com.qp.domain.entities.feed.HashtagInfo
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.UserInfo

/**
 * Equality, hashCode and copy cover every property, including the trailing var ones, so setting
 * isVideoLike or products changes an instance's hash; omitted lists default to empty, contentType
 * to "" and flags to false.
 */
data class VideoItem(
    val id: String,
    val videoId: String,
    val title: String,
    val s3Url: String,
    val description: String,
    val soundUrl: String,
    val categoryName: String,
    val userId: String,
    val categoryId: String,
    val status: String,
    val type: String,
    val viewsCount: Int,
    val commentCount: Int,
    val likeCount: Int,
    val visibility: String,
    val videoOwnerName: String,
    val topicId: String,
    val topicCreatedAt: String,
    val thumbnailUrl: String,
    val createdAt: String,
    val updatedAt: String,
    val duration: Int,
    val videoUrls: List<String>,
    val thumbnailUrls: List<String>,
    val taggedUsers: List<UserInfo> = emptyList(),
    val hashtagTitles: List<String> = emptyList(),
    val hashtags: List<HashtagInfo> = emptyList(),
    val user: UserInfo,
    var contentUrl: List<ContentUrl> = emptyList(),
    var contentType: String = "",
    var isVideoLike: Boolean = false,
    var products: List<Product> = emptyList(),
    var shoppable: Boolean = false
)
