/*
 * Holds a coupon code response, with its data read from "result" and a separate nullable success
 * flag.
 */
package com.qp.data.network.dto.rewards

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class GetCouponCodeDto(
    @SerializedName("result")
    val data: GetCouponDataDto? = null,
    @SerializedName("success")
    val success: Boolean? = null
) : BaseResponseDto()
