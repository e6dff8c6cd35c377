/*
 * One coupon record with its title, redemption points and link, code, start and end dates, and
 * timestamps.
 */
package com.qp.domain.entities.rewards

/**
 * isRedeemed and isExpired are mutable and default to false, so they can be set after the object
 * is built.
 */
data class CouponItem(
    val id: String,
    val couponTitle: String,
    val description: String,
    val couponImage: String,
    val redemptionPoints: Int,
    val redemptionLink: String,
    val howToUse: String,
    val totalRedemptions: Int,
    val couponCode: String,
    val redeemed: Int,
    val startDate: Long,
    val endDate: Long,
    val createdTimestamp: Long,
    val updatedTimestamp: Long,
    val status: String,
    var isRedeemed: Boolean = false,
    var isExpired: Boolean = false,
)
