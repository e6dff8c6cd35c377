/*
 * Holds a challenge's text, image strings and video count, all immutable fields.
 */
package com.qp.domain.entities.leaderboard

data class LeaderChallengeDataInfo(
    val backgroundImage: String,
    val bannerImage: String,
    val description: String,
    val videoCount: Int,
    val title: String,
    val image: String
)
