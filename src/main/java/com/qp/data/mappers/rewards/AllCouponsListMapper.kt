/*
 * Converts an available-coupons response DTO into a domain AvailableCoupons result on a
 * caller-supplied dispatcher. map passes each coupon DTO through getCouponDetail, which replaces
 * every missing field with an empty string or zero. It then adds paging totals and copies the
 * response status fields. Any exception during conversion is returned as a failure result instead
 * of propagating.
 */
package com.qp.data.mappers.rewards

import com.qp.data.network.dto.rewards.AvailableCouponsDto
import com.qp.data.network.dto.rewards.CouponDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.rewards.AvailableCoupons
import com.qp.domain.entities.rewards.CouponItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object AllCouponsListMapper {

    /**
     * The result never holds null fields: a DTO with only id set maps to a CouponItem with that
     * id, "" for every text field and 0 for every number.
     */
    private fun getCouponDetail(
        couponDto: CouponDto
    ): CouponItem {
        with(couponDto) {
            return CouponItem(
                id ?: "",
                couponTitle ?: "",
                description ?: "",
                couponImage ?: "",
                redemptionPoints ?: 0,
                redemptionLink ?: "",
                howToUse ?: "",
                totalRedemptions ?: 0,
                couponCode ?: "",
                redeemed ?: 0,
                startDate ?: 0,
                endDate ?: 0,
                createdTimestamp ?: 0,
                updatedTimestamp ?: 0,
                status ?: ""
            )
        }
    }

    suspend fun map(
        availableCouponsDto: AvailableCouponsDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<AvailableCoupons> =
        withContext(dispatcher) {
            try {
                // A null data list stays null rather than becoming empty, while perPage and total
                // default to 0.
                ResultFromApi.success(AvailableCoupons(availableCouponsDto.data?.map {
                    getCouponDetail(
                        it
                    )
                }, availableCouponsDto.perPage ?: 0, availableCouponsDto.total ?: 0).apply {
                    statusCode = availableCouponsDto.statusCode
                    status = availableCouponsDto.status
                    statusMessage = availableCouponsDto.statusMessage
                })
            } catch (t: Throwable) {
                ResultFromApi.failure(t)
            }
        }
}
