/*
 * Maps the sign-in answer. Under data it holds the user's tokens, profile fields, role flags and
 * the id lists for blocking and following.
 */
package com.qp.data.network.dto.login.signin

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

/**
 * data is null when the key is missing, so every field below sits behind one null check.
 */
data class SignInDto(
    @SerializedName("data")
    val data: SignInDataDto? = null
) : BaseResponseDto()

/**
 * token and accessToken are distinct fields. blockedByUser, blockedUser and followingList are
 * read-only Lists here, unlike the MutableList fields of MetaIdsDataDto, and each is null when
 * absent.
 */
data class SignInDataDto(
    @SerializedName("accessToken")
    val accessToken: String? = null,

    @SerializedName("blockedByUser")
    val blockedByUser: List<String>? = null,

    @SerializedName("blockedUser")
    val blockedUser: List<String>? = null,

    @SerializedName("creator")
    val creator: Boolean? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("followingList")
    val followingList: List<String>? = null,

    @SerializedName("fullName")
    val fullName: String? = null,

    @SerializedName("profileImageUrl")
    val profileImageUrl: String? = null,

    @SerializedName("token")
    val token: String? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("userName")
    val userName: String? = null,

    @SerializedName("userType")
    val userType: String? = null
)
