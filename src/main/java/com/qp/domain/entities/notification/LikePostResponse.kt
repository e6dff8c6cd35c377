/*
 * Response with its own success flag and message, plus a LikePostData payload.
 */
package com.qp.domain.entities.notification

data class LikePostResponse(
    val success: Boolean,
    val message: String,
    val data: LikePostData
)
