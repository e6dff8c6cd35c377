/*
 * States of a sub-feed page request: Success holds the page (null when the server sent none).
 */
package com.qp.presentation.player.viewstate

import com.qp.domain.entities.feed.HomeFeed

sealed class SubFeedViewState {
    object Initial : SubFeedViewState()
    object Loading : SubFeedViewState()
    data class Success(val homeFeed: HomeFeed?) : SubFeedViewState()
    data class Failure(val throwable: Throwable) : SubFeedViewState()
}
