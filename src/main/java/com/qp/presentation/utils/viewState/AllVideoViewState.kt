/*
 * Models loading of the all-video data as one of four states a screen can render in turn.
 */
package com.qp.presentation.utils.viewState

import com.qp.domain.entities.discover.allVideo.AllVideoInfo

/**
 * Sealed, so an exhaustive when over it needs no else branch.
 */
sealed class AllVideoViewState {
    /**
     * Initial state, before any loading starts.
     */
    object Initial : AllVideoViewState()

    /**
     * Represents the state of loading
     */
    object Loading : AllVideoViewState()

    /**
     * Represents the state of success
     */
    data class Success(val allVideoInfo: AllVideoInfo) : AllVideoViewState()

    /**
     * Represents the state of failure
     */
    data class Failure(val throwable: Throwable) : AllVideoViewState()
}
