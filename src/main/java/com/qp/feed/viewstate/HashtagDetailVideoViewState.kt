/*
 * Represents a request for HashtagDetailVideos as one of four closed states, so a `when` over them
 * can cover every case without an else branch.
 */
package com.qp.feed.viewstate

import com.qp.domain.entities.hashtagDetail.HashtagDetailVideos

sealed class HashtagDetailVideoViewState {
    object Initial : HashtagDetailVideoViewState()
    object Loading : HashtagDetailVideoViewState()
    data class Success(val userVideos: HashtagDetailVideos) : HashtagDetailVideoViewState()
    data class Failure(val throwable: Throwable) : HashtagDetailVideoViewState()
}
