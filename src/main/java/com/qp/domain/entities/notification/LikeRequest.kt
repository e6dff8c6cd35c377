/*
 * Request naming a video and a user, with a boolean like status.
 */
package com.qp.domain.entities.notification

data class LikeRequest(
    val videoId: String,
    val userId: String,
    val status: Boolean
)
