/*
 * Pairs a success flag, message and status code with one PostCommentData.
 */
package com.qp.domain.entities.notification

data class PostCommentResponse(
    val success: Boolean,
    val message: String,
    val statusCode: Int,
    val data: PostCommentData
)
