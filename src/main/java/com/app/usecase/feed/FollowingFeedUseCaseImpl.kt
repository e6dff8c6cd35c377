/*
 * Loads the following feed with the same paging as FeedVideoUseCaseImpl, passing limit and offset
 * to getFollowingFeed and emitting one result each time the flow is collected.
 */
package com.app.usecase.feed

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.FeedParams
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.repositories.HomeFeedRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FollowingFeedUseCaseImpl(private val homeFeedRepository: HomeFeedRepository) : FollowingFeedUseCase {

    override suspend fun execute(parameters: FeedParams): Flow<ResultFromApi<HomeFeed>> {
        return flow { emit(homeFeedRepository.getFollowingFeed(parameters.limit, parameters.offset)) }
    }
}
