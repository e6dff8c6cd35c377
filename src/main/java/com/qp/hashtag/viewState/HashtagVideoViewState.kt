/*
 * Sealed set of screen states for a hashtag's videos: initial, loading, loaded feed, or failed.
 */
package com.qp.hashtag.viewState

import com.qp.domain.entities.feed.HomeFeed

sealed class HashtagVideoViewState {

	object Initial : HashtagVideoViewState()
	object Loading : HashtagVideoViewState()
	data class Success(val videoInfo: HomeFeed) : HashtagVideoViewState()
	data class Failure(val throwable: Throwable) : HashtagVideoViewState()

}
