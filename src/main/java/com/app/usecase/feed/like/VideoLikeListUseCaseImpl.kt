/*
 * Fetches video likes by wrapping a single repository call in a flow, so the caller decides when
 * the request runs.
 */
package com.app.usecase.feed.like

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.like.VideoLikeList
import com.qp.domain.entities.feed.like.VideosLikeRequest
import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VideoLikeListUseCaseImpl(val homeFeedRepository: HomeFeedRepository) :
    VideoLikeListUseCase {

    /**
     * The flow is cold, so the repository is called only when collection starts, and again on each
     * new collection.
     */
    override suspend fun execute(request: VideosLikeRequest): Flow<ResultFromApi<VideoLikeList>> = flow {
        emit(homeFeedRepository.getVideoLikeByUser(request))
    }
}
