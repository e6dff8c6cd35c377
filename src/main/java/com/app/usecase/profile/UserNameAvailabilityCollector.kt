/*
 * Bridges the user-name availability flow to a two-argument callback: success delivers the
 * IsUserNameAvailable value with a null error, failure delivers the exception with a null value,
 * one call per emission.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.checkUserNameAvailable.IsUserNameAvailable
import kotlinx.coroutines.flow.FlowCollector

internal class UserNameAvailabilityCollector(private val result: (Throwable?, IsUserNameAvailable?) -> Unit) :
    FlowCollector<ResultFromApi<out IsUserNameAvailable>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(resultFromApi: ResultFromApi<out IsUserNameAvailable>) {
        when(resultFromApi) {
            is ResultFromApi.Success -> {
                result.invoke(null, resultFromApi.value)
            }
            is ResultFromApi.Failure -> {
                result.invoke(resultFromApi.exception , null)
            }
        }
    }

}
