/*
 * Declares suspending coupon and point calls. The three listings take limit and offset, and every
 * result is wrapped in ResultFromApi.
 */
package com.qp.domain.repositories

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.rewards.AvailableCoupons
import com.qp.domain.entities.rewards.GetCouponCode
import com.qp.domain.entities.rewards.MyCoupons
import com.qp.domain.entities.rewards.PointHistory

interface RewardsRepository {
    suspend fun getAllCoupons(limit: Int, offset: Int): ResultFromApi<AvailableCoupons>
    suspend fun getMyCoupons(limit: Int, offset: Int): ResultFromApi<MyCoupons>
    /**
     * Takes only a coupon id String and returns a GetCouponCode.
     */
    suspend fun redeemCoupon(couponId: String): ResultFromApi<GetCouponCode>
    suspend fun getPointHistory(limit: Int, offset: Int): ResultFromApi<PointHistory>
}
