/*
 * Wraps a coupon-code response DTO into a GetCouponCode result on the given dispatcher, copying
 * the status fields after construction and turning any exception into a failure result.
 */
package com.qp.data.mappers.rewards

import com.qp.data.network.dto.rewards.GetCouponCodeDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.rewards.GetCouponCode
import com.qp.domain.entities.rewards.GetCouponData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object GetCouponCodeMapper {
    suspend fun map(
        couponCodeDto: GetCouponCodeDto, dispatcher: CoroutineDispatcher
    ): ResultFromApi<GetCouponCode> =
        withContext(dispatcher) {
            try {
                // A missing code becomes an empty string and a missing success flag becomes true,
                // so a response lacking both still reads as successful.
                ResultFromApi.success(
                    GetCouponCode(
                        GetCouponData(
                            couponCodeDto.data?.couponCode ?: ""
                        ),
                        couponCodeDto.success ?: true
                    ).apply {
                        statusCode = couponCodeDto.statusCode
                        status = couponCodeDto.status
                        statusMessage = couponCodeDto.statusMessage
                    }
                )
            } catch (t: Throwable) {
                ResultFromApi.failure(t)
            }
        }
}
