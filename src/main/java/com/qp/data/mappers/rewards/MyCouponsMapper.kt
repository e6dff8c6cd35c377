/*
 * Converts a user's coupon-history response into a domain MyCoupons result on a caller-supplied
 * dispatcher. Each history entry passes through getHistoryDetail, which fills missing fields with
 * empty strings or zero. It always builds a nested CouponItem, even when the coupon details are
 * absent. map then adds paging totals and a flag derived from success, and copies the response
 * status fields. Any exception during conversion is reported as a failure result.
 */
package com.qp.data.mappers.rewards

import com.qp.data.network.dto.rewards.MyCouponsDto
import com.qp.data.network.dto.rewards.PointHistoryDataDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.rewards.CouponItem
import com.qp.domain.entities.rewards.MyCoupons
import com.qp.domain.entities.rewards.PointHistoryData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object MyCouponsMapper {

    private fun getHistoryDetail(
        pointHistoryDataDto: PointHistoryDataDto
    ): PointHistoryData {
        // When couponsDetails is null, every safe call falls back to its default, giving a
        // CouponItem with an "" id and 0 redemption points rather than a null coupon.
        with(pointHistoryDataDto) {
            return PointHistoryData(
                id ?: "",
                status ?: "",
                couponId ?: "",
                points ?: 0,
                userId ?: "",
                businessId ?: "",
                projectId ?: "",
                createdAt ?: "",
                updatedAt ?: "",
                CouponItem(
                    couponsDetails?.id ?: "",
                    couponsDetails?.couponTitle ?: "",
                    couponsDetails?.description ?: "",
                    couponsDetails?.couponImage ?: "",
                    couponsDetails?.redemptionPoints ?: 0,
                    couponsDetails?.redemptionLink ?: "",
                    couponsDetails?.howToUse ?: "",
                    couponsDetails?.totalRedemptions ?: 0,
                    couponsDetails?.couponCode ?: "",
                    couponsDetails?.redeemed ?: 0,
                    couponsDetails?.startDate ?: 0,
                    couponsDetails?.endDate ?: 0,
                    couponsDetails?.createdTimestamp ?: 0,
                    couponsDetails?.updatedTimestamp ?: 0,
                    couponsDetails?.status ?: ""
                )
            )
        }
    }

    suspend fun map(
        myCoupons: MyCouponsDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<MyCoupons> =
        withContext(dispatcher) {
            try {
                // The fourth argument is true only when success is explicitly false; a null or
                // true success gives false. A null data list stays null, and perPage and total
                // default to 0.
                ResultFromApi.success(
                    MyCoupons(
                        myCoupons.data?.map {
                            getHistoryDetail(it)
                        }, myCoupons.perPage ?: 0, myCoupons.total ?: 0,
                        myCoupons.success == false
                    ).apply {
                        statusCode = myCoupons.statusCode
                        status = myCoupons.status
                        statusMessage = myCoupons.statusMessage
                    }
                )
            } catch (t: Throwable) {
                ResultFromApi.failure(t)
            }
        }
}
