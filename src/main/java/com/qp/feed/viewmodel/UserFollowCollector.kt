/*
 * Writes follow results into the given UserFollowViewState flow, with Success carrying the
 * UserFollow and Failure the exception.
 */
package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.UserFollow
import com.qp.presentation.viewstate.UserFollowViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class UserFollowCollector(
    val flow: MutableStateFlow<UserFollowViewState>
) : FlowCollector<ResultFromApi<UserFollow>> {

    override suspend fun emit(value: ResultFromApi<UserFollow>) {
        // Each emission overwrites the state, so an observer that misses an intermediate value
        // sees only the newest one.
        flow.value = when (value) {
            is ResultFromApi.Success -> {
                UserFollowViewState.Success(value.value)
            }
            is ResultFromApi.Failure -> {
                UserFollowViewState.Failure(value.exception)
            }
        }
    }
}
