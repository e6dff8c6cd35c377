/*
 * Describes a posted comment; every field, counts and times included, is a String defaulting to
 * empty, so it builds without arguments.
 */
package com.qp.domain.entities.notification

data class PostCommentData(
    val postId: String = "",
    val fullName: String = "",
    val userId: String = "",
    val userName: String = "",
    val profileImageUrl: String = "",
    val createdAt: String = "",
    val description: String = "",
    val updatedAt: String = "",
    val likeCount: String = "",

    )
