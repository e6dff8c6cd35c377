/*
 * Wraps the repository's recent-videos lookup in a cold flow that emits one result each time it is
 * collected.
 */
package com.app.usecase.feed

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.FeedParams
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class VideoRecentUseCaseImpl(private val repository: HomeFeedRepository) :
    VideoRecentUseCase {

    override suspend fun execute(params: FeedParams): Flow<ResultFromApi<HomeFeed>> {
        return flow {
            // This runs only when the flow is collected, so each collector triggers a fresh
            // repository call.
            emit(repository.getRecentVideos(input = params))
        }
    }

}
