/*
 * Forwards each result of a coupon redemption to the caller's callback: the coupon code on
 * success, or the exception on failure.
 */
package com.app.usecase.rewards

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.rewards.GetCouponCode
import kotlinx.coroutines.flow.FlowCollector

class CouponCodeCollector(
    private val result: (Throwable?, GetCouponCode?) -> Unit,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-ResultFromApi value, or a Success payload that is not GetCouponCode, fails with
        // ClassCastException.
        when (val apiResult = value as ResultFromApi<*>) {
            is ResultFromApi.Success -> result(null, apiResult.value as GetCouponCode)
            is ResultFromApi.Failure -> result(apiResult.exception, null)
        }
    }
}
