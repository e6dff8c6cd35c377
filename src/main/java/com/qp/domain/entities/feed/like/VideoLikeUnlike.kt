/*
 * Pairs a message, status code and success flag with one LikeUnlikeInfo.
 */
package com.qp.domain.entities.feed.like

data class VideoLikeUnlike(
    val message: String,
    val statusCode: Int,
    val success: Boolean,
    val likeUnlikeInfo: LikeUnlikeInfo
)
