/*
 * Holds one suggested video's details as an immutable value, with every field set at construction
 * and the view, comment and like counts kept as text rather than numbers.
 */
package com.qp.domain.entities.creator.autoSuggestion

/**
 * Equality, hashing and copy cover every field, lists included; the two URL lists default to
 * empty, so callers may omit them and still never get null.
 */
data class AutoSuggestionVideoItem(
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
    val viewsCount: String,
    val commentCount: String,
    val likeCount: String,
    val visibility: String,
    val videoOwnerName: String,
    val topicId: String,
    val topicCreatedAt: String,
    val thumbnailUrl: String,
    val createdAt: String,
    val updatedAt: String,
    val duration: Int,
    val videoUrls: List<String> = emptyList(),
    val thumbnailUrls: List<String> = emptyList(),
)
