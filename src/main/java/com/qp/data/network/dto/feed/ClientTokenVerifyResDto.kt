/*
 * Maps the client sign-in answer. ClientTokenVerifyResDto gives status fields and, under the JSON
 * key result, a ClientUserInfoDto with the user's tokens and profile.
 */
package com.qp.data.network.dto.feed

import com.google.gson.annotations.SerializedName

/** Answer of `v1/client/signin`: the host app's user, signed in with the client's token. */
data class ClientTokenVerifyResDto(
    @SerializedName("success")
    val success: Boolean? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("statusCode")
    val statusCode: Int? = null,

    @SerializedName("result")
    val clientUserInfo: ClientUserInfoDto? = null
)

/**
 * token and accessToken are separate strings, and expiresAt is kept as raw text. creator is null
 * when absent, which differs from false.
 */
data class ClientUserInfoDto(
    @SerializedName("token")
    val token: String? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("userName")
    val userName: String? = null,

    @SerializedName("fullName")
    val fullName: String? = null,

    @SerializedName("accessToken")
    val accessToken: String? = null,

    @SerializedName("profileImageUrl")
    val profileImageUrl: String? = null,

    @SerializedName("accessType")
    val accessType: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("expiresAt")
    val expiresAt: String? = null,

    @SerializedName("creator")
    val creator: Boolean? = null
)
