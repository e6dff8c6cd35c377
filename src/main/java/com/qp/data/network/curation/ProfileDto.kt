package com.qp.data.network.curation

import com.google.gson.annotations.SerializedName

/** A profile item of a curated rail. */
data class ProfileDto(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("followersCount")
    val followersCount: Int? = null,

    @SerializedName("bannerUrl")
    val bannerUrl: String? = null,

    @SerializedName("profileImageUrl")
    val profileImageUrl: String? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("userName")
    val userName: String? = null,

    @SerializedName("fullName")
    val fullName: String? = null,

    @SerializedName("videoCount")
    val videoCount: Int? = null
)
