/*
 * Pairs one challenge with its list of video entries, in list order.
 */
package com.qp.domain.entities.leaderboard

data class LeaderboardInfo(
    val challenge: LeaderChallengeDataInfo,
    val videos: List<LeaderboardVideoInfo>
)
