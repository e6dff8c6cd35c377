/*
 * Collects the points-history flow and forwards each API result to the caller's callback as either
 * a PointHistory or a Throwable.
 */
package com.app.usecase.rewards

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.rewards.PointHistory
import kotlinx.coroutines.flow.FlowCollector

class PointHistoryCollector(
    private val result: (Throwable?, PointHistory?) -> Unit,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {

        // The casts throw ClassCastException for a non-ResultFromApi value or a Success payload
        // that is not PointHistory.
        when (val apiResult = value as ResultFromApi<*>) {
            is ResultFromApi.Success -> result(null, apiResult.value as PointHistory)
            is ResultFromApi.Failure -> result(apiResult.exception, null)
        }
    }
}
