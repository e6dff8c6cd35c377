package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.ClientUserInfo
import com.qp.feed.viewstate.ClientTokenVerifyViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class ClientTokenVerifyCollector<T>(
    val flow: MutableStateFlow<ClientTokenVerifyViewState>
) : FlowCollector<ResultFromApi<ClientUserInfo>> {

    override suspend fun emit(value: ResultFromApi<ClientUserInfo>) {
        // A state flow does not re-deliver a state equal to the current one, so an identical
        // repeated result may not notify observers.
        flow.value = when (value) {
            is ResultFromApi.Success -> ClientTokenVerifyViewState.Success(value.value)
            is ResultFromApi.Failure -> ClientTokenVerifyViewState.Failure(value.exception)
        }
    }
}
