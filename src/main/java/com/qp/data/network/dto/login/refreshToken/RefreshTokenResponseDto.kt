package com.qp.data.network.dto.login.refreshToken

import com.google.gson.annotations.SerializedName

class RefreshTokenResponseDto
