/*
 * Tracks following-feed loading in four states: Success holds the FollowingFeedData, and Failure
 * keeps the throwable for the caller to inspect.
 */
package com.qp.feed.viewstate

import com.qp.domain.entities.database.FollowingFeedData

sealed class FollowingVideoViewState {
    object Initial : FollowingVideoViewState()
    object Loading : FollowingVideoViewState()
    data class Success(
        val feedData: FollowingFeedData
    ) : FollowingVideoViewState()

    data class Failure (val throwable: Throwable) : FollowingVideoViewState()
}
