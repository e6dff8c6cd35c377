/*
 * Serves fresh-arrival data as a flow that calls getFreshArrival on collection and emits its
 * single result.
 */
package com.app.usecase.discover

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverInfo
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.repositories.DiscoverRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FreshArrivalUseCaseImpl constructor(
    private val discoverRepository: DiscoverRepository
) : FreshArrivalUseCase {

    /**
     * Returns without calling the repository; the request is captured and sent each time the flow
     * is collected.
     */
    override suspend fun execute(request: DiscoverRequest): Flow<ResultFromApi<DiscoverInfo>> =
        flow {
            emit(
                discoverRepository.getFreshArrival(
                    request
                )
            )
        }
}
