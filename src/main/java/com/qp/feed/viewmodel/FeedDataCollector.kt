package com.qp.feed.viewmodel

import com.qp.domain.entities.database.FeedData
import com.qp.feed.viewstate.FeedDataViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class FeedDataCollector<T>(
    val flow: MutableStateFlow<FeedDataViewState>
) : FlowCollector<FeedData?> {

    override suspend fun emit(value: FeedData?) {
        // A null value fails the is check and falls through to else, which yields a failure with a
        // "data not found" throwable.
        flow.value = when (value) {
            is FeedData -> FeedDataViewState.Success(value)
            else -> FeedDataViewState.Failure(Throwable("data not found"))
        }

    }
}
