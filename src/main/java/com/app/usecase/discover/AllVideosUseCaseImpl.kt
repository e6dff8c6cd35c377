/*
 * Implements AllVideosUseCase by passing the request to DiscoverRepository inside a flow that
 * emits once.
 */
package com.app.usecase.discover

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.discover.allVideo.AllVideoInfo
import com.qp.domain.repositories.DiscoverRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AllVideosUseCaseImpl(private val repository: DiscoverRepository) :
    AllVideosUseCase {
    override suspend fun execute(request: DiscoverRequest): Flow<ResultFromApi<AllVideoInfo>> {
        // Exceptions thrown by the repository are not caught here, so they reach whoever collects
        // this flow.
        return flow {
            emit(repository.getAllVideos(request))
        }
    }
}
