/*
 * Turns HomeFeedRepository.getSubFeedVideo into a flow-returning use case, wrapping the
 * repository's single result in a cold flow.
 */
package com.app.usecase.feed.subFeed

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.subFeed.SubFeedParams
import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SubFeedUseCaseImpl(
    private val homeFeedRepository: HomeFeedRepository,
) : SubFeedUseCase {
    override suspend fun execute(request: SubFeedParams): Flow<ResultFromApi<HomeFeed?>> {
        // Building the flow does no work; the repository call runs again each time the flow is
        // collected, and any exception reaches the collector.
        return flow { emit(homeFeedRepository.getSubFeedVideo(request)) }
    }
}
