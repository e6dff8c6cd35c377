/*
 * Payload of LikePostResponse, holding a single integer like count.
 */
package com.qp.domain.entities.notification

data class LikePostData(
    val likeCount: Int
)
