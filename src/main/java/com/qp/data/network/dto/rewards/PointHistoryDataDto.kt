/*
 * One points-history or coupon entry: the points amount, the coupon id with its CouponDto details,
 * the user, business and project ids, and createdAt and updatedAt kept as unparsed strings. Used
 * by the lists of both MyCouponsDto and PointHistoryDto.
 */
package com.qp.data.network.dto.rewards

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class PointHistoryDataDto(
    @SerializedName("businessId")
    val businessId: String? = null,

    @SerializedName("couponId")
    val couponId: String? = null,

    @SerializedName("couponsDetails")
    val couponsDetails: CouponDto? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("points")
    val points: Int? = null,

    @SerializedName("projectId")
    val projectId: String? = null,

    @SerializedName("updatedAt")
    val updatedAt: String? = null,

    @SerializedName("userId")
    val userId: String? = null
) : BaseResponseDto()
