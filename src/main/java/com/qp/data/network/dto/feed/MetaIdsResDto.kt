package com.qp.data.network.dto.feed

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class MetaIdsResDto(
    @SerializedName("data")
    val data: MetaIdsDataDto? = null
) : BaseResponseDto()

data class MetaIdsDataDto(
    @SerializedName("blockedByUser")
    val blockedByUser: List<String>? = null,

    @SerializedName("blockedUser")
    val blockedUser: List<String>? = null,

    @SerializedName("following")
    val following: List<String>? = null,

    @SerializedName("redeemedCoupons")
    val redeemedCoupons: List<String>? = null
)
