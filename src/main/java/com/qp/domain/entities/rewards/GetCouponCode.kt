/*
 * Response holding a non-null GetCouponData payload and a success flag, on top of BaseResponse.
 */
package com.qp.domain.entities.rewards

import com.qp.domain.entities.commonResponse.BaseResponse

data class GetCouponCode(
    val `data`: GetCouponData,
    val success: Boolean
):BaseResponse()
