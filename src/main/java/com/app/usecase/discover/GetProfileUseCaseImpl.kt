/*
 * Serves profile data as a flow that, when collected, calls getProfile and emits its single
 * result.
 */
package com.app.usecase.discover

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverInfo
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.repositories.DiscoverRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetProfileUseCaseImpl constructor(
    private val discoverRepository: DiscoverRepository
) : GetProfileUseCase {

    override suspend fun execute(request: DiscoverRequest): Flow<ResultFromApi<DiscoverInfo>> {
        // The flow emits once, then completes; a new collection repeats the repository call with
        // the same request.
        return flow {
            emit(
                discoverRepository.getProfile(
                    request
                )
            )
        }
    }
}
