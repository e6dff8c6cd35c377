/*
 * Holds one page of user profiles for tagging. TagFriendResDto puts page, perPage and total around
 * a list of TagFriendDataDto, and each item is a flat profile record of ids, counts, timestamps
 * and names.
 */
package com.qp.data.network.dto.creator.tagFriend

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

/**
 * The paging numbers are nullable Ints, so a missing total stays null rather than zero and callers
 * choose the fallback.
 */
data class TagFriendResDto(
    @SerializedName("data")
    val data: List<TagFriendDataDto>? = null,

    @SerializedName("page")
    val page: Int? = null,

    @SerializedName("perPage")
    val perPage: Int? = null,

    @SerializedName("total")
    val total: Int? = null
) : BaseResponseDto()

/**
 * createdAt and updatedAt stay raw strings, since no date parsing happens here. followersCount and
 * followingCount are boxed Ints that are null when absent.
 */
data class TagFriendDataDto(
    @SerializedName("businessId")
    val businessId: String? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("deviceId")
    val deviceId: String? = null,

    @SerializedName("deviceType")
    val deviceType: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("followersCount")
    val followersCount: Int? = null,

    @SerializedName("followingCount")
    val followingCount: Int? = null,

    @SerializedName("fullName")
    val fullName: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("planType")
    val planType: String? = null,

    @SerializedName("profileImageUrl")
    val profileImageUrl: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("updatedAt")
    val updatedAt: String? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("userName")
    val userName: String? = null
)
