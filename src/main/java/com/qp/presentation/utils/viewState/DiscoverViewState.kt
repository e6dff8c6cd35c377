/*
 * Models loading of the discover data as one of four states a screen can render in turn.
 */
package com.qp.presentation.utils.viewState

import com.qp.domain.entities.discover.DiscoverInfo

/**
 * Being sealed, these four cases are the only ones a when must handle.
 */
sealed class DiscoverViewState {
    /**
     * Initial state, before any loading starts.
     */
    object Initial : DiscoverViewState()

    /**
     * Represents the state of loading
     */
    object Loading : DiscoverViewState()

    /**
     * Represents the state of success
     */
    data class Success(val discoverInfo: DiscoverInfo) : DiscoverViewState()

    /**
     * Represents the state of failure
     */
    data class Failure(val throwable: Throwable) : DiscoverViewState()
}
