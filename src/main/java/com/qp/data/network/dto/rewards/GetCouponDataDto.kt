/*
 * Holds the single coupon code string nested inside a coupon code response.
 */
package com.qp.data.network.dto.rewards

import com.google.gson.annotations.SerializedName

data class GetCouponDataDto(
    @SerializedName("couponCode")
    val couponCode: String? = null
)
