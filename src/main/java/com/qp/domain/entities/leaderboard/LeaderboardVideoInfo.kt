/*
 * Describes one video entry with its author; likeCount alone is var, so mutable.
 */
package com.qp.domain.entities.leaderboard

data class LeaderboardVideoInfo(
    val description: String,
    var likeCount: Int,
    val status: String,
    val thumbnailUrl: String,
    val videoId: String,
    val userId: String,
    val user: LeaderboardUserInfo
)
