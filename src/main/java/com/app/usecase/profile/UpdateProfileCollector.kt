/*
 * Hands updateUserProfile results back: the emitted UserProfile with a null error on success, or
 * the exception with a null profile on failure; each emission causes one callback call.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.UserProfile
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateProfileCollector(private val result: (Throwable?, UserProfile?) -> Unit) :
    FlowCollector<ResultFromApi<out UserProfile>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: ResultFromApi<out UserProfile>) {
        when (value) {
            is ResultFromApi.Success -> {
                result.invoke(null, value.value)
            }
            is ResultFromApi.Failure -> {
                result.invoke(value.exception, null)
            }
        }
    }

}
