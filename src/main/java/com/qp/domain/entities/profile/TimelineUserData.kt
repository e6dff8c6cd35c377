/*
 * Holds one user's timeline profile: ids, names, image URL, status, and comment, like and share
 * counts.
 */
package com.qp.domain.entities.profile

data class TimelineUserData(
    val commentCount: Int,
    val fullName: String,
    val id: String,
    val likeCount: Int,
    val profileImageUrl: String,
    val shareCount: Int,
    val status: String,
    val userId: String,
    val userName: String
)
