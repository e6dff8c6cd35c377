/*
 * Turns each API result from the owned-coupons flow into one callback call, with null error plus
 * data on success, or error plus null.
 */
package com.app.usecase.rewards

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.rewards.MyCoupons
import kotlinx.coroutines.flow.FlowCollector

class MyCouponsCollector(
    private val result: (Throwable?, MyCoupons?) -> Unit,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a ResultFromApi, or a mistyped Success payload, throws
        // ClassCastException here.
        when (val apiResult = value as ResultFromApi<*>) {
            is ResultFromApi.Success -> result(null, apiResult.value as MyCoupons)
            is ResultFromApi.Failure -> result(apiResult.exception, null)
        }
    }
}
