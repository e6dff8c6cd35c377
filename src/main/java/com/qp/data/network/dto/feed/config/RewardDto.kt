/*
 * Reward flags; both default to false, so a missing key reads as false.
 */
package com.qp.data.network.dto.feed.config

import com.google.gson.annotations.SerializedName

data class RewardDto(
    @SerializedName("enable")
    val enable: Boolean? = false,
    @SerializedName("showOnDiscover")
    val showOnDiscover: Boolean? = false
)
