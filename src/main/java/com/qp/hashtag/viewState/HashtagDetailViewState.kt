/*
 * Sealed set of screen states for a hashtag detail request: initial, loading, loaded with its
 * info, or failed.
 */
package com.qp.hashtag.viewState

import com.qp.domain.entities.hashtagDetail.HashtagDetailInfo

sealed class HashtagDetailViewState {

	object Initial : HashtagDetailViewState()
	object Loading : HashtagDetailViewState()
	data class Success(val hashtagInfo: HashtagDetailInfo) : HashtagDetailViewState()
	data class Failure(val throwable: Throwable) : HashtagDetailViewState()

}
