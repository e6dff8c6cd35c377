/*
 * Four-stage request state for a TopProfile result.
 */
package com.qp.feed.viewstate

import com.qp.domain.entities.feed.TopProfile

sealed class TopProfileViewState {
    object Initial : TopProfileViewState()
    object Loading : TopProfileViewState()
    /**
     * Success allows a null profile, so readers must handle null even after loading succeeds.
     */
    data class Success(val topProfile: TopProfile?) : TopProfileViewState()
    data class Failure(val throwable: Throwable) : TopProfileViewState()
}
