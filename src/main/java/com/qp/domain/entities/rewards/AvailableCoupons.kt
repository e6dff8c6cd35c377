/*
 * A page of CouponItem entries with perPage and total counts, on top of BaseResponse's fields.
 */
package com.qp.domain.entities.rewards

import com.qp.domain.entities.commonResponse.BaseResponse

data class AvailableCoupons(
    val `data`: List<CouponItem>? = null,
    val perPage: Int,
    val total: Int
):BaseResponse()
