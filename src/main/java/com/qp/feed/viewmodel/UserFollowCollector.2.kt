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

class UserFollowCollector(private val flow: MutableStateFlow<UserFollowViewState>) : FlowCollector<Any?> {

    override suspend fun emit(result: Any?) {
        // Any emission other than Success or Failure, null included, throws
        // NoWhenBranchMatchedException.
        when (result) {
            is ResultFromApi.Success -> flow.value = UserFollowViewState.Success(result.value as UserFollow)
            is ResultFromApi.Failure -> flow.value = UserFollowViewState.Failure(result.exception)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
