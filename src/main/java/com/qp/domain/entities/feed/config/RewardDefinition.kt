/*
 * Pairs an event and user type with current and previous counts and points earned.
 */
package com.qp.domain.entities.feed.config

data class RewardDefinition(
    val event: String,
    val userType: String,
    val eventCount: Int,
    val pointsEarned: Int,
    val prevEventCount: Int,
    val prevPointsEarned: Int
)
