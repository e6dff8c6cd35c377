/*
 * Delivers getUserDetails results: each successful emission passes the UserProfile with a null
 * error, and each failure passes the exception with a null profile, one callback call per
 * emission.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.UserProfile
import kotlinx.coroutines.flow.FlowCollector

internal class UserDetailsCollector(private val result: (Throwable?, UserProfile?) -> Unit) :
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
