/*
 * Implements the event action use case by passing the request to
 * HomeFeedRepository.videoEventByUser and emitting the returned result through a flow.
 */
package com.app.usecase.feed.timeLine

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.event.VideoUserEvent
import com.qp.domain.entities.feed.timeLine.VideoEventByUserReq
import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EventActionUseCaseImpl(
    private val homeFeedRepository: HomeFeedRepository,
) : EventActionUseCase {
    override suspend fun execute(request: VideoEventByUserReq): Flow<ResultFromApi<VideoUserEvent?>> {
        // The repository call is deferred until collection, repeats for every collector, and sends
        // nothing downstream if it throws, because nothing is caught here.
        return flow { emit(homeFeedRepository.videoEventByUser(request)) }
    }
}
