/*
 * Plain class, not data class, so equals compares identity, not fields.
 */
package com.qp.domain.entities.leaderboard

class LeaderboardUserInfo(
    val fullName: String,
    val profileImageUrl: String
)
