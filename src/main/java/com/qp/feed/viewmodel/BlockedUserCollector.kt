package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.BlockedUserInfo
import com.qp.feed.viewstate.BlockedUserViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class BlockedUserCollector<T>(
    val flow: MutableStateFlow<BlockedUserViewState>
) : FlowCollector<ResultFromApi<BlockedUserInfo>> {
    override suspend fun emit(value: ResultFromApi<BlockedUserInfo>) {
        // This runs in the collecting coroutine, so the flow is updated once for each upstream
        // emission, in order.
        flow.value = when (value) {
            is ResultFromApi.Success -> BlockedUserViewState.Success(value.value)
            is ResultFromApi.Failure -> BlockedUserViewState.Failure(value.exception)
        }
    }
}
