package com.qp.data.network.dto.login.refreshToken

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

/** Answer of `v1/user/refreshToken`: new user tokens (token, accessToken) or guest tokens (guestToken, accessToken). */
data class RefreshTokenResponseDto(
    @SerializedName("data")
    val data: RefreshTokenDataDto? = null
) : BaseResponseDto()

data class RefreshTokenDataDto(
    @SerializedName("token")
    val token: String? = null,

    @SerializedName("accessToken")
    val accessToken: String? = null,

    @SerializedName("guestToken")
    val guestToken: String? = null
)
