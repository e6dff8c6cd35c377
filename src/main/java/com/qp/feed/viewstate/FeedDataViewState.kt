/*
 * Wraps feed data retrieval in four states, carrying the FeedData on Success or the throwable on
 * Failure.
 */
package com.qp.feed.viewstate

import com.qp.domain.entities.database.FeedData

sealed class FeedDataViewState {
    object Initial: FeedDataViewState()
    object Loading: FeedDataViewState()
    data class Success(val feedData: FeedData): FeedDataViewState()
    data class Failure(val throwable: Throwable): FeedDataViewState()
}
