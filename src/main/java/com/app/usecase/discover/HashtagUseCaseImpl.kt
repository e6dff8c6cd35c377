/*
 * Serves hashtag data as a flow that calls getHashtag on collection and emits that single value.
 */
package com.app.usecase.discover

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.discover.hashtag.DiscoverHashtagInfo
import com.qp.domain.repositories.DiscoverRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HashtagUseCaseImpl(
    private val discoverRepository: DiscoverRepository
) : HashtagUseCase {

    override suspend fun execute(request: DiscoverRequest):
            Flow<ResultFromApi<DiscoverHashtagInfo>> {
        // Nothing runs until collection; repository exceptions propagate to the collector, and
        // each collection repeats the call.
        return flow {
            emit(
                discoverRepository.getHashtag(
                    request
                )
            )
        }
    }
}
