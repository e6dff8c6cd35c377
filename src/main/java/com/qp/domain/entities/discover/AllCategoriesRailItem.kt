/*
 * Describes one video in a category rail, with its sound, view, comment and like counts, owner and
 * category ids, timestamps and video URLs.
 */
package com.qp.domain.entities.discover

/**
 * None of the twenty-one properties has a default, so every value must be supplied, including the
 * update time as both a string and a Long.
 */
data class AllCategoriesRailItem (

    val soundId: String,
    val soundUrl: String,
    val type: String,
    val follow: Boolean,
    val viewsCount: Int,
    val commentCount: Int,
    val likeCount: Int,
    val categoryName: String,
    val description: String,
    val thumbnailUrl: String,
    val title: String,
    val s3Url: String,
    val id: String,
    val videoId: String,
    val videoOwnerName: String,
    val userId: String,
    val categoryId: String,
    val updatedAt: String,
    val createdAt: String,
    val updatedTimestamp: Long,
    val videoUrls: List<String>
)
