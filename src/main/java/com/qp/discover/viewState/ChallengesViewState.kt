/*
 * Defines the states of a challenges load: not started, loading, loaded with challenge
 * information, or failed with a throwable.
 */
package com.qp.discover.viewState

import com.qp.domain.entities.discover.challenges.DiscoverChallenges

sealed class ChallengesViewState {

    object Loading : ChallengesViewState()

    object Initial : ChallengesViewState()

    data class Success(val challengesInfo: DiscoverChallenges) : ChallengesViewState()

    data class Failure(val throwable: Throwable) : ChallengesViewState()
}
