package com.qp.data.network.dto.login.refreshToken

import com.google.gson.annotations.SerializedName

/** Body of `v1/user/refreshToken`. */
data class RefreshTokenRequestDto(
    @SerializedName("refreshToken")
    val refreshToken: String
)
