/*
 * Holds one page of coupons from a response: the list comes from "result", alongside page, perPage
 * and total counters, and each is null when its key is missing.
 */
package com.qp.data.network.dto.rewards

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class AvailableCouponsDto(
    @SerializedName("result")
    val data: List<CouponDto>? = null,
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("perPage")
    val perPage: Int? = null,
    @SerializedName("total")
    val total: Int? = null
) : BaseResponseDto()
