/*
 * Carries a single hashtagId string, the only field of this parameter type.
 */
package com.qp.domain.entities.leaderboard

data class LeaderboardParams(
    val hashtagId: String
)
