/*
 * Holds one discover rail entry as a flat record combining category, user, sound and video fields.
 * It also carries counts, follow and like flags, and feed types such as tagged users, hashtags,
 * products and content URLs.
 */
package com.qp.domain.entities.discover

import com.qp.domain.entities.feed.ContentUrl
import com.qp.domain.entities.feed.HashtagInfo
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.UserInfo

/**
 * List fields default to empty, so callers may leave them out. Only products and shoppable are
 * var, so they alone can change after construction. Being a data class, equality and hashCode
 * still include them, so changing either one changes both results.
 */
data class RailItem (
    val categoryId: String,
    val categoryName: String,
    val coverImage: String,
    val followersCount: String,
    val fullName: String,
    val userName: String,
    val profileImage: String,
    val description: String,
    val userId: String,
    val soundId: String,
    val soundUrl: String,
    val type: String,
    val follow: Boolean,
    val viewsCount: Int,
    val commentCount: Int,
    val likeCount: Int,
    val thumbnailUrl: String,
    val title: String,
    val id: String,
    val videoId: String,
    val topicId: String,
    val isLike: Boolean,
    val taggedUsers: List<UserInfo> = emptyList(),
    val hashtagTitles: List<String> = emptyList(),
    val hashtags: List<HashtagInfo> = emptyList(),
    val user: UserInfo,
    val videoUrls: List<String> = emptyList(),
    var products: List<Product> = emptyList(),
    var shoppable: Boolean = false,
    val contentUrl: List<ContentUrl> = emptyList()
)
