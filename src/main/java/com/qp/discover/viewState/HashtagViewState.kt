/*
 * States of a hashtag rail or hashtag search request; DiscoverViewModel sets Loading and then
 * Success with the hashtag information or Failure.
 */
package com.qp.discover.viewState

import com.qp.domain.entities.discover.hashtag.DiscoverHashtagInfo

sealed class HashtagViewState {

    object Loading : HashtagViewState()

    object Initial : HashtagViewState()

    data class Success(val hashtagInfo: DiscoverHashtagInfo) : HashtagViewState()

    data class Failure(val throwable: Throwable) : HashtagViewState()
}
