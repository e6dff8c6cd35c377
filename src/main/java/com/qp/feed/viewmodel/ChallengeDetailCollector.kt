/*
 * Publishes challenge detail results on the given flow: a Success value is cast to
 * ChallengeDetailList, and a Failure keeps its exception.
 */
package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.challengeDetail.ChallengeDetailList
import com.qp.feed.viewstate.ChallengeDetailVideoViewState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ChallengeDetailCollector(private val flow: MutableStateFlow<ChallengeDetailVideoViewState>) :
    FlowCollector<Any?> {

    override suspend fun emit(result: Any?) {
        // Only Success and Failure are accepted; any other value throws
        // NoWhenBranchMatchedException and stops the collection.
        when (result) {
            is ResultFromApi.Success<*> -> flow.value = ChallengeDetailVideoViewState.Success(result.value as ChallengeDetailList)
            is ResultFromApi.Failure<*> -> flow.value = ChallengeDetailVideoViewState.Failure(result.exception)
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
