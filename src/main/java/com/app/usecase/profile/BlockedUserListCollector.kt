/*
 * Delivers the blocked-user list for getUserListBlockedByMe: a success passes the
 * BlockedUserDetail with a null error, and a failure passes the exception with a null detail, one
 * callback call per emission.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.BlockedUserDetail
import kotlinx.coroutines.flow.FlowCollector

internal class BlockedUserListCollector(private val result: (Throwable?, BlockedUserDetail?) -> Unit) :
    FlowCollector<ResultFromApi<BlockedUserDetail?>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: ResultFromApi<BlockedUserDetail?>) {
        when(value) {
            is ResultFromApi.Success -> {
                result.invoke(null, value.value)
            }
            is ResultFromApi.Failure -> {
                result.invoke(value.exception , null)
            }
        }
    }

}
