package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.upload.CheckRepostVideo
import com.qp.feed.viewstate.CheckRepostVideoViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class CheckRepostVideoCollector<T>(
    val flow: MutableStateFlow<CheckRepostVideoViewState>
) : FlowCollector<ResultFromApi<CheckRepostVideo>> {

    override suspend fun emit(value: ResultFromApi<CheckRepostVideo>) {
        // Because this when is used as an expression, it must cover every case, so each emission
        // sets a new state.
        flow.value = when (value) {
            is ResultFromApi.Success -> CheckRepostVideoViewState.Success(value.value)
            is ResultFromApi.Failure -> CheckRepostVideoViewState.Failure(value.exception)
        }
    }
}
