/*
 * Declares the Retrofit calls for rewards: paged point history, the user's own coupons, the list
 * of all coupons, and fetching a coupon's code. Each list pages with the limit and offset query
 * parameters, and every reply is parsed into its DTO inside NetworkResponse.
 */
package com.qp.data.network.api

import com.qp.data.network.dto.rewards.AvailableCouponsDto
import com.qp.data.network.dto.rewards.GetCouponCodeDto
import com.qp.data.network.dto.rewards.MyCouponsDto
import com.qp.data.network.dto.rewards.PointHistoryDto
import com.qp.data.network.response.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface RewardApi {
    @GET("v1/reward/pointHistory")
    suspend fun getPointHistory(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<PointHistoryDto>

    @GET("v1/reward/myCoupons")
    suspend fun getMyCoupons(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<MyCouponsDto>

    @GET("v1/coupon/Lists")
    suspend fun getAllCouponsList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<AvailableCouponsDto>

    /**
     * Despite its name this is a GET by couponId whose reply is parsed as GetCouponCodeDto.
     */
    @GET("v1/coupon/getCouponCode")
    suspend fun redeemCoupon(
        @Query("couponId") couponId: String
    ): NetworkResponse<GetCouponCodeDto>
}
