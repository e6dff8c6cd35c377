/*
 * Maps the top-profiles answer into a list of TopProfileDto read from the JSON key result.
 */
package com.qp.data.network.dto.feed

import com.google.gson.annotations.SerializedName

/** Answer of `v1/user/topProfiles`. */
data class TopProfileResDto(
    @SerializedName("message")
    val message: String? = null,

    @SerializedName("result")
    val profileList: List<TopProfileDto>? = null
)

/**
 * Each profile carries its ids, names and image plus videoCount, which is null when absent.
 */
data class TopProfileDto(
    @SerializedName("profileImageUrl")
    val profileImageUrl: String? = null,

    @SerializedName("userName")
    val userName: String? = null,

    @SerializedName("fullName")
    val fullName: String? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("videoCount")
    val videoCount: Int? = null
)
