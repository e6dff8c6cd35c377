/*
 * Immutable record of one post and its author, with equality and copy covering every field.
 */
package com.qp.domain.entities.notification

data class Posts(
    val postId: String,
    val userId: String,
    val fullName: String,
    val userName: String,
    val profileImageUrl: String,
    val createdAt: String,
    val description: String,
    val updatedAt: String,
    val likeCount: String
)
