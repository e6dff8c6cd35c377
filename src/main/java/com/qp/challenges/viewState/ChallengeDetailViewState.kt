/*
 * Lists the states a challenge-detail request passes through: Initial, Loading, then Success with
 * the detail list or Failure with the error.
 */
package com.qp.challenges.viewState

import com.qp.domain.entities.challengeDetail.ChallengeDetailList

sealed class ChallengeDetailViewState {
    object Initial : ChallengeDetailViewState()
    object Loading : ChallengeDetailViewState()
    data class Success(val challengeDetailList: ChallengeDetailList) : ChallengeDetailViewState()
    data class Failure(val throwable: Throwable) : ChallengeDetailViewState()
}
