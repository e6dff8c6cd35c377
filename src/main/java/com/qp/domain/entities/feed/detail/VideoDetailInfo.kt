/*
 * Holds one video's details in one record: its counts, media and thumbnail URLs, owner, tagged
 * users, hashtags, comments and products.
 */
package com.qp.domain.entities.feed.detail

import com.qp.domain.entities.feed.ContentUrl
import com.qp.domain.entities.feed.HashtagInfo
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.UserInfo
import com.qp.domain.entities.feed.comment.CommentInfo

/**
 * The comment count, like count, like flag and shopping and content fields are var and can be
 * changed in place, while the rest stay fixed. Equality, hashCode and copy cover every constructor
 * property, and the optional lists default to empty lists, never null.
 */
data class VideoDetailInfo(
    var commentCount: Int,
    val description: String,
    var likeCount: Int,
    val s3Url: String,
    val thumbnailUrl: String,
    val title: String,
    val topicId: String,
    val user: UserInfo,
    val userId: String,
    val videoOwnerName: String,
    val videoId: String,
    val viewsCount: Int,
    val taggedUsers: List<UserInfo>,
    val hashtagTitles: List<String> = listOf(),
    val hashtags: List<HashtagInfo> = listOf(),
    val posts: List<CommentInfo>,
    val status: String,
    var isVideoLike: Boolean,
    var products: List<Product> = listOf(),
    var shoppable: Boolean = false,
    var contentUrls: List<ContentUrl> = listOf(),
    val videoUrls: List<String> = listOf(),
    var contentType: String = ""
)
