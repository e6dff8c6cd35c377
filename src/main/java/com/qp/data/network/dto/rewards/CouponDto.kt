/*
 * Describes one coupon as Gson parses it. Every field is nullable and defaults to null, so a
 * missing key leaves that property null instead of failing the parse.
 */
package com.qp.data.network.dto.rewards

import com.google.gson.annotations.SerializedName

/**
 * Several JSON keys are spelled "redeemption" while the Kotlin properties say "redemption", so
 * renaming a key breaks its mapping. Dates and timestamps are read as Long numbers.
 */
data class CouponDto(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("couponTitle")
    val couponTitle: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("couponImage")
    val couponImage: String? = null,
    @SerializedName("redeemptionPoints")
    val redemptionPoints: Int? = null,
    @SerializedName("redeemptionLink")
    val redemptionLink: String? = null,
    @SerializedName("howToUse")
    val howToUse: String? = null,
    @SerializedName("totalRedeemptions")
    val totalRedemptions: Int? = null,
    @SerializedName("couponCode")
    val couponCode: String? = null,
    @SerializedName("redeemed")
    val redeemed: Int? = null,
    @SerializedName("startDate")
    val startDate: Long? = null,
    @SerializedName("endDate")
    val endDate: Long? = null,
    @SerializedName("createdTimestamp")
    val createdTimestamp: Long? = null,
    @SerializedName("updatedTimestamp")
    val updatedTimestamp: Long? = null,
    @SerializedName("status")
    val status: String? = null
)
