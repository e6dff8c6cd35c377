/*
 * Forwards each emitted MetaIds result to the callback, putting the exception in the first slot on
 * Failure and the value in the second on Success.
 */
package com.app.usecase.config

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.MetaIds
import kotlinx.coroutines.flow.FlowCollector

class MetaIdsResultCollector(private val function: (Throwable?, MetaIds?) -> Unit) :
    FlowCollector<ResultFromApi<MetaIds>> {
    override suspend fun emit(value: ResultFromApi<MetaIds>) {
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
