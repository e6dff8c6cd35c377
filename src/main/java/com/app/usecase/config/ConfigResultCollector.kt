/*
 * Adapts a ResultFromApi flow to a two-argument callback: Success passes a null error and the
 * value, and Failure passes the exception and a null value, once per emitted item.
 */
package com.app.usecase.config

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.config.ConfigResponse
import kotlinx.coroutines.flow.FlowCollector

class ConfigResultCollector(private val function: (Throwable?, ConfigResponse?) -> Unit) :
    FlowCollector<ResultFromApi<ConfigResponse>> {
    override suspend fun emit(value: ResultFromApi<ConfigResponse>) {
        when (value) {
            is ResultFromApi.Success -> {
                function.invoke(null, value.value)
            }
            is ResultFromApi.Failure -> {
                function.invoke(value.exception, null)
            }
        }
    }
}
