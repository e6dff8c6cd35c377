/*
 * Payload of GetCouponCode that carries only a coupon id.
 */
package com.qp.domain.entities.rewards

data class GetCouponData(
    val couponId: String
)
