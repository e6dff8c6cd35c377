/*
 * Flat data record for one item, pairing its own text, counts and URLs with nested category,
 * challenge, hashtag, profile and video objects. Data-class equality and copy cover every field,
 * nested objects included.
 */
package com.qp.domain.entities.curation

import com.qp.domain.entities.feed.ContentUrl
import com.qp.domain.entities.feed.HashtagInfo
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.VideoInfo

/**
 * Only the trailing five properties are var and may change after construction. Callers must pass
 * topicId and userId, while products, shoppable and contentUrl default to empty lists and false.
 */
data class RailItem(
    val assetId: String,
    val bannerUrl: String,
    val category: Category,
    val challenge: Challenge,
    val contentType: String,
    val description: String,
    val displayName: String,
    val duration: String,
    val firstName: String,
    val followers: Int,
    val hashtag: HashtagInfo,
    val id: String,
    val lastName: String,
    val likeCount: Int,
    val ordering: Int,
    val playCount: String,
    val pristineImage: String,
    val profile: Profile,
    val thumbnail: String,
    val url: String,
    val video: VideoInfo,
    val viewCount: Int,
    val commentCount: Int,
    val videoCount: Int,
    var products: List<Product> = listOf(),
    var shoppable: Boolean = false,
    var topicId: String,
    var userId: String,
    var contentUrl: List<ContentUrl> = listOf()
)
