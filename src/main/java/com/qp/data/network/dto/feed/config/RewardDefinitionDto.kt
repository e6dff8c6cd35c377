/*
 * Holds one reward rule from the feed config: for an event, event type and user type, it pairs an
 * event count with points earned, plus the previous pair. Every field is nullable, so absent keys
 * read as null.
 */
package com.qp.data.network.dto.feed.config

import com.google.gson.annotations.SerializedName

data class RewardDefinitionDto(
    @SerializedName("event")
    val event: String? = null,
    @SerializedName("eventType")
    val eventType: String? = null,
    @SerializedName("userType")
    val userType: String? = null,
    @SerializedName("eventCount")
    val eventCount: Int? = null,
    @SerializedName("pointsEarned")
    val pointsEarned: Int? = null,
    @SerializedName("prevEventCount")
    val prevEventCount: Int? = null,
    @SerializedName("prevPointsEarned")
    val prevPointsEarned: Int? = null,
    @SerializedName("isActiv")
    val isActiv: Boolean? = null
)
