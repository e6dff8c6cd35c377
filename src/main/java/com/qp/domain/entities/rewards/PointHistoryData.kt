/*
 * Holds one point-history record, with timestamps kept as raw Strings and a nested CouponItem.
 */
package com.qp.domain.entities.rewards

data class PointHistoryData(
    val id: String, val status: String, val couponId: String,
    val points: Int, val userId: String, val businessId: String,
    val projectId: String, val createdAt: String, val updatedAt: String,
    val couponsDetails: CouponItem
)
