/*
 * Carries one video's descriptive fields, like count and content links.
 */
package com.qp.domain.entities.challengeDetail

import com.qp.domain.entities.feed.ContentUrl

/**
 * Only likeCount, contentUrl and contentType can be reassigned after construction.
 */
data class ChallengeVideoInfo (
    val description: String,
    var likeCount: Int,
    val status: String,
    val thumbnailUrl: String,
    val videoId: String,
    val userId: String,
    var contentUrl: List<ContentUrl> = emptyList(),
    var contentType: String = "",
    val videoUrls: List<String> = emptyList()
)
