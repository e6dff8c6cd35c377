/*
 * Groups asset, user and topic ids with the raw comment text.
 */
package com.qp.domain.entities.notification

data class PostCommentRequest(
    val assetId: String,
    val userId: String,
    val topicId: String,
    val raw: String
)
