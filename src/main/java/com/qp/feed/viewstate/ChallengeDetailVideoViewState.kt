/*
 * Lists the states for challenge detail videos: Initial and Loading are single shared objects with
 * no data, Success holds the list, and Failure holds the throwable.
 */
package com.qp.feed.viewstate

import com.qp.domain.entities.challengeDetail.ChallengeDetailList

sealed class ChallengeDetailVideoViewState {
    object Initial : ChallengeDetailVideoViewState()

    object Loading : ChallengeDetailVideoViewState()

    data class Success(val challengeDetail: ChallengeDetailList) : ChallengeDetailVideoViewState()

    data class Failure(val throwable: Throwable) : ChallengeDetailVideoViewState()
}
