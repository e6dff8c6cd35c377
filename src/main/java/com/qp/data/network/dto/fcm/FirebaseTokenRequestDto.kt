package com.qp.data.network.dto.fcm

import com.google.gson.annotations.SerializedName

/** Body of the push-token update. */
data class FirebaseTokenRequestDto(
    @SerializedName("firebaseToken")
    val firebaseToken: String,

    @SerializedName("deviceId")
    val deviceId: String,

    @SerializedName("deviceType")
    val deviceType: String
)
