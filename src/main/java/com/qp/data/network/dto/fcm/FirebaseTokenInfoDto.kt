/*
 * Reads the push-token update answer, which has a message, a status code and a success flag but no
 * payload.
 */
package com.qp.data.network.dto.fcm

import com.google.gson.annotations.SerializedName

data class FirebaseTokenInfoDto(
    @SerializedName("message")
    val message: String? = null,

    @SerializedName("statusCode")
    val statusCode: Int? = null,

    @SerializedName("success")
    val success: Boolean? = null
)
