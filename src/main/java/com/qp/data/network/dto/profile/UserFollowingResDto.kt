/*
 * One page of followed accounts, parsed by Gson: UserFollowingResDto carries the page counters and
 * a list of UserFollowingDataDto, each a fuller profile than UserProfileDto, with counts, reward
 * points, business id and device details. Every field is nullable with a null default, so Kotlin
 * supplies a no-arg constructor and a missing key leaves null.
 */
package com.qp.data.network.dto.profile

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class UserFollowingResDto(
    @SerializedName("data")
    val data: List<UserFollowingDataDto>? = null,

    @SerializedName("page")
    val page: Int? = null,

    @SerializedName("perPage")
    val perPage: Int? = null,

    @SerializedName("total")
    val total: Int? = null
) : BaseResponseDto()

/**
 * UserDetails keeps its capitalised JSON key as the property name; follow is read as an Int, not a
 * Boolean, and metaKeys as one unparsed string.
 */
data class UserFollowingDataDto(
    @SerializedName("UserDetails")
    val UserDetails: List<String>? = null,

    @SerializedName("businessId")
    val businessId: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("deviceDetailDto")
    val deviceDetailDto: List<DeviceDetailDto>? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("follow")
    val follow: Int? = null,

    @SerializedName("followersCount")
    val followersCount: Int? = null,

    @SerializedName("followingCount")
    val followingCount: Int? = null,

    @SerializedName("fullName")
    val fullName: String? = null,

    @SerializedName("metaKeys")
    val metaKeys: String? = null,

    @SerializedName("profileImageUrl")
    val profileImageUrl: String? = null,

    @SerializedName("rewardPoints")
    val rewardPoints: Int? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("userName")
    val userName: String? = null,

    @SerializedName("videoCount")
    val videoCount: Int? = null
)
