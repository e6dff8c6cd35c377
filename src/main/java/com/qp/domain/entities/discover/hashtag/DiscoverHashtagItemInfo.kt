/*
 * Holds one hashtag record as plain immutable values; nothing here parses or validates them, so
 * dates and timestamps stay strings.
 */
package com.qp.domain.entities.discover.hashtag

/**
 * Generated equality compares every field, including list contents.
 */
data class DiscoverHashtagItemInfo(
    val status: Boolean,
    val videoCount: Int,
    val taggedVideos: List<String>,
    val createdBy: String,
    val backgroundImage: String,
    val bannerImage: String,
    val image: String,
    val description: String,
    val title: String,
    val id: String,
    val hashtagId: String,
    val createdAt: String,
    val updatedAt: String,
    val createdTimestamp: String,
    val updatedTimestamp: String
)
