/*
 * Converts a paged point-history network response into the domain PointHistory, wrapped in a
 * ResultFromApi, with the work run on the caller-supplied dispatcher. map builds the outer page
 * object and passes each history entry to getHistoryDetail, which turns every nullable DTO field
 * into a non-null value. Status fields are copied onto the result after it is built. Any exception
 * thrown while mapping becomes a failure result instead of propagating.
 */
package com.qp.data.mappers.rewards

import com.qp.data.network.dto.rewards.PointHistoryDataDto
import com.qp.data.network.dto.rewards.PointHistoryDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.rewards.CouponItem
import com.qp.domain.entities.rewards.PointHistory
import com.qp.domain.entities.rewards.PointHistoryData

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object PointHistoryMapper {
    /**
     * Missing strings become empty and missing numbers become zero, so callers never see nulls
     * inside an entry. A CouponItem is always created, even when couponsDetails is null; in that
     * case every coupon field holds its fallback, for example redemptionPoints 0 and startDate 0L.
     */
    private fun getHistoryDetail(dto: PointHistoryDataDto): PointHistoryData {
        val couponItem = dto.couponsDetails

        return PointHistoryData(
            id = dto.id.orEmpty(),
            status = dto.status.orEmpty(),
            couponId = dto.couponId.orEmpty(),
            points = dto.points ?: 0,
            userId = dto.userId.orEmpty(),
            businessId = dto.businessId.orEmpty(),
            projectId = dto.projectId.orEmpty(),
            createdAt = dto.createdAt.orEmpty(),
            updatedAt = dto.updatedAt.orEmpty(),
            couponsDetails = CouponItem(
                id = couponItem?.id.orEmpty(),
                couponTitle = couponItem?.couponTitle.orEmpty(),
                description = couponItem?.description.orEmpty(),
                couponImage = couponItem?.couponImage.orEmpty(),
                redemptionPoints = couponItem?.redemptionPoints ?: 0,
                redemptionLink = couponItem?.redemptionLink.orEmpty(),
                howToUse = couponItem?.howToUse.orEmpty(),
                totalRedemptions = couponItem?.totalRedemptions ?: 0,
                couponCode = couponItem?.couponCode.orEmpty(),
                redeemed = couponItem?.redeemed ?: 0,
                startDate = couponItem?.startDate ?: 0L,
                endDate = couponItem?.endDate ?: 0L,
                createdTimestamp = couponItem?.createdTimestamp ?: 0L,
                updatedTimestamp = couponItem?.updatedTimestamp ?: 0L,
                status = couponItem?.status.orEmpty()
            )
        )
    }

    suspend fun map(pointHistoryDto: PointHistoryDto, coroutineDispatcher: CoroutineDispatcher):
            ResultFromApi<PointHistory> =
        withContext(coroutineDispatcher) {
            try {
                // A null data list stays null rather than becoming empty, while perPage and total
                // fall back to 0. error is true only when success is explicitly false, so a
                // missing success flag counts as no error.
                ResultFromApi.success(
                    PointHistory(
                        data = pointHistoryDto.data?.map {
                            getHistoryDetail(it)
                        },
                        perPage = pointHistoryDto.perPage ?: 0,
                        total = pointHistoryDto.total ?: 0,
                        success = pointHistoryDto.success != false,
                    ).also {
                        it.statusCode = pointHistoryDto.statusCode
                        it.status = pointHistoryDto.status
                        it.statusMessage = pointHistoryDto.statusMessage
                    }
                )
            } catch (error: Throwable) {
                // Any failure in the mapping above, such as one thrown by getHistoryDetail for a
                // single entry, discards the whole page and returns this failure instead.
                ResultFromApi.failure(error)
            }
        }
}
