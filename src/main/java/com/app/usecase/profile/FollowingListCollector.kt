/*
 * Feeds getFollowingList's callback: each successful emission delivers the UserFollowings value
 * with a null error, and each failure delivers its exception with a null value. Each emission
 * triggers exactly one call.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.UserFollowings
import kotlinx.coroutines.flow.FlowCollector

internal class FollowingListCollector(private val result: (Throwable?, UserFollowings?) -> Unit) :
    FlowCollector<ResultFromApi<out UserFollowings>> {

    override suspend fun emit(resultFromApi: ResultFromApi<out UserFollowings>) {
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
