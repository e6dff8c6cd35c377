/*
 * Feeds blocked-user detail results into a state flow. Each success becomes a Success state
 * holding the detail, and each failure becomes a Failure state holding its exception; the latest
 * emission replaces the previous state.
 */
package com.qp.profile.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.BlockedUserDetail
import com.qp.profile.viewstate.BlockUserDetailViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class BlockUserDetailCollector (
    private val flow: MutableStateFlow<BlockUserDetailViewState>
): FlowCollector<ResultFromApi<BlockedUserDetail?>> {

    override suspend fun emit(value: ResultFromApi<BlockedUserDetail?>) {
        when(value) {
            is ResultFromApi.Success -> {
                flow.value = BlockUserDetailViewState.Success(value.value)
            }

            is ResultFromApi.Failure -> {
                flow.value = BlockUserDetailViewState.Failure(value.exception)
            }
        }
    }

}
