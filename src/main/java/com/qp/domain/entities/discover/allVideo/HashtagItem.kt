/*
 * Holds one hashtag's metadata; every field is required with no defaults, and dates and timestamps
 * stay plain strings.
 */
package com.qp.domain.entities.discover.allVideo

/**
 * isChallenge is an Int rather than a Boolean, so callers compare it numerically.
 */
data class HashtagItem(
    val status: String,
    val videoCount: Int,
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
    val updatedTimestamp: String,
    val isChallenge: Int,
    val startDate: String,
    val endDate: String
)
