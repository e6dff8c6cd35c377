/*
 * Adapts a two-argument callback into a flow collector that reports each emitted API result for
 * available coupons as either data or an error.
 */
package com.app.usecase.rewards

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.rewards.AvailableCoupons
import kotlinx.coroutines.flow.FlowCollector

class AvailableCouponsCollector(
    private val result: (Throwable?, AvailableCoupons?) -> Unit,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-ResultFromApi value, or a Success payload that is not AvailableCoupons, throws
        // ClassCastException.
        when (val apiResult = value as ResultFromApi<*>) {
            is ResultFromApi.Success -> result(null, apiResult.value as AvailableCoupons)
            is ResultFromApi.Failure -> result(apiResult.exception, null)
        }
    }
}
