package com.qp.data.network.dto.login.signin

import com.google.gson.annotations.SerializedName

/** Body of `v1/user/signin`. */
data class SignInRequestDto(
    @SerializedName("password")
    val password: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("firebaseToken")
    val firebaseToken: String,

    @SerializedName("deviceId")
    val deviceId: String,

    @SerializedName("deviceType")
    val deviceType: String,

    @SerializedName("fullName")
    val fullName: String,

    @SerializedName("autoCreate")
    val autoCreate: Boolean,

    @SerializedName("metaKeys")
    val metaKeys: String
)
