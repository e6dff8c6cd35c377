/*
 * Tracks video feed loading in four states.
 */
package com.qp.feed.viewstate

import com.qp.domain.entities.feed.HomeFeed

sealed class FeedVideoViewState {
    object Initial : FeedVideoViewState()
    object Loading : FeedVideoViewState()
    /**
     * As a data class, two Success values are equal only when both homeFeed and isForYou match.
     */
    data class Success(
        val homeFeed: HomeFeed,
        val isForYou: Boolean
    ) : FeedVideoViewState()

    data class Failure(val throwable: Throwable) : FeedVideoViewState()
}
