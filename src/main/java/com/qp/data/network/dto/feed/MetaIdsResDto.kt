/*
 * Reads the user's id lists for blocked-by, blocked, following and redeemed coupons, nested under
 * data.
 */
package com.qp.data.network.dto.feed

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class MetaIdsResDto(
    @SerializedName("data")
    val data: MetaIdsDataDto? = null
) : BaseResponseDto()

/**
 * The lists are MutableList, so a holder can add or remove ids in place. Each list is null when
 * its key is missing.
 */
data class MetaIdsDataDto(
    @SerializedName("blockedByUser")
    val blockedByUser: MutableList<String>? = null,

    @SerializedName("blockedUser")
    val blockedUser: MutableList<String>? = null,

    @SerializedName("following")
    val following: MutableList<String>? = null,

    @SerializedName("redeemedCoupons")
    val redeemedCoupons: MutableList<String>? = null
)
