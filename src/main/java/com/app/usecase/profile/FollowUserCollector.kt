/*
 * Relays each follow-request result from the API flow to a two-argument callback: the UserFollow
 * with a null error on success, or the exception with a null value on failure.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.UserFollow
import kotlinx.coroutines.flow.FlowCollector

internal class FollowUserCollector(private val result: (Throwable?, UserFollow?) -> Unit) :
    FlowCollector<ResultFromApi<out UserFollow>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(resultFromApi: ResultFromApi<out UserFollow>) {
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
