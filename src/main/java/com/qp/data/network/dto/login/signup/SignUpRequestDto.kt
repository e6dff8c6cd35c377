package com.qp.data.network.dto.login.signup

import com.google.gson.annotations.SerializedName

/** Body of `v1/user/signup`. */
data class SignUpRequestDto(
    @SerializedName("email")
    val email: String,

    @SerializedName("password")
    val password: String,

    @SerializedName("fullName")
    val fullName: String,

    @SerializedName("deviceId")
    val deviceId: String,

    @SerializedName("deviceType")
    val deviceType: String,

    @SerializedName("planType")
    val planType: String,

    @SerializedName("termCondition")
    val termCondition: Boolean,

    @SerializedName("userName")
    val userName: String,

    @SerializedName("metaKeys")
    val metaKeys: String,

    @SerializedName("invitationCode")
    val invitationCode: String
)
