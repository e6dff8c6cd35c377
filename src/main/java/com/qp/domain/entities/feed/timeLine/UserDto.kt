/*
 * User profile read through Gson, where every field is nullable and defaults to null, so missing
 * JSON keys stay null.
 */
package com.qp.domain.entities.feed.timeLine

import com.google.gson.annotations.SerializedName

data class UserDto(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("followersCount")
    val followersCount: Int? = null,
    @SerializedName("fullName")
    val fullName: String? = null,
    @SerializedName("profileImageUrl")
    val profileImageUrl: String? = null,
    @SerializedName("userId")
    val userId: String ?= null,
    @SerializedName("userName")
    val userName: String ?= null
)
