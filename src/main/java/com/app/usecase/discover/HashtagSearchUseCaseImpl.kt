/*
 * Serves hashtag search results as a flow that calls getHashtagSearch on collection and emits that
 * one value.
 */
package com.app.usecase.discover

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.discover.hashtag.DiscoverHashtagInfo
import com.qp.domain.repositories.DiscoverRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HashtagSearchUseCaseImpl(
    private val discoverRepository: DiscoverRepository
) : HashtagSearchUseCase {

    override suspend fun execute(request: DiscoverRequest):
            Flow<ResultFromApi<DiscoverHashtagInfo>> {
        // Nothing runs until collection; repository exceptions propagate to the collector, and
        // each collection repeats the call.
        return flow {
            emit(
                discoverRepository.getHashtagSearch(
                    request
                )
            )
        }
    }
}
