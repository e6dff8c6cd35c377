/*
 * isForYou false streams the following feed and true streams the feed video use case into the
 * given state flow; the call suspends until that stream completes.
 */
package com.qp.feed.viewmodel

import com.qp.domain.entities.feed.FeedParams
import com.qp.feed.viewstate.FeedVideoViewState
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun fetchFeedVideo(isForYou: Boolean,model:FeedViewModel,param:FeedParams,flow: MutableStateFlow<FeedVideoViewState> ) {
    if(!isForYou)
    model.followingFeedUseCase.execute(param).collect(FeedVideoStateCollector<Any?>(flow))
    else{
        model.feedVideoUseCase.execute(param).collect(FeedVideoAltCollector<Any>(flow))
    }
}
