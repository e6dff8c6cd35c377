/*
 * Implements AllVideosInStringUseCase by emitting one string result from DiscoverRepository inside
 * a flow.
 */
package com.app.usecase.discover

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.repositories.DiscoverRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AllVideosInStringUseCaseImpl(private val repository: DiscoverRepository) :
    AllVideosInStringUseCase {
    override suspend fun execute(request: DiscoverRequest): Flow<ResultFromApi<String>> {
        // Nothing runs until the flow is collected, and each collector triggers a fresh repository
        // call and receives exactly one value.
        return flow {
            emit(repository.getAllVideosInString(request))
        }
    }
}
