/*
 * Feeds getFollowerList's callback: each successful emission delivers the UserFollowers value with
 * a null error, and each failure delivers its exception with a null value. Each emission triggers
 * exactly one call.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.UserFollowers
import kotlinx.coroutines.flow.FlowCollector

internal class FollowerListCollector(private val result: (Throwable?, UserFollowers?) -> Unit) :
    FlowCollector<ResultFromApi<out UserFollowers>> {

    override suspend fun emit(resultFromApi: ResultFromApi<out UserFollowers>) {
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
