/*
 * Serves sounds data as a flow that calls getSounds on collection and emits that one value.
 */
package com.app.usecase.discover

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.discover.sounds.DiscoverSoundsData
import com.qp.domain.repositories.DiscoverRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SoundsSearchUseCaseImpl constructor(private val discoverRepository: DiscoverRepository) :
    SoundsSearchUseCase {

    override suspend fun execute(request: DiscoverRequest):
            Flow<ResultFromApi<DiscoverSoundsData>> {
        // Nothing runs until collection; repository exceptions propagate to the collector, and
        // each collection repeats the call.
        return flow {
            emit(
                discoverRepository.getSounds(
                    request
                )
            )
        }
    }
}
