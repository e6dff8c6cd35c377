package com.qp.data.network.dto.social

import com.google.gson.annotations.SerializedName

/** Body of `v1/social-login`; id is the user's id at the social provider. */
data class SocialLogInRequestDto(
    @SerializedName("email")
    val email: String,

    @SerializedName("fullName")
    val fullName: String,

    @SerializedName("id")
    val id: String,

    @SerializedName("userName")
    val userName: String,

    @SerializedName("profileImage")
    val profileImage: String,

    @SerializedName("deviceId")
    val deviceId: String,

    @SerializedName("deviceType")
    val deviceType: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("socialType")
    val socialType: String,

    @SerializedName("termCondition")
    val termCondition: Boolean,

    @SerializedName("metaKeys")
    val metaKeys: String
)
