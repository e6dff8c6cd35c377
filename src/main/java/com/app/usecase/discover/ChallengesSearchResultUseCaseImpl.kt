/*
 * Implements ChallengesSearchResultUseCase by passing the request to the repository's challenge
 * search and emitting its result once.
 */
package com.app.usecase.discover

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.discover.challenges.DiscoverChallenges
import com.qp.domain.repositories.DiscoverRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChallengesSearchResultUseCaseImpl(private val repository: DiscoverRepository) :
    ChallengesSearchResultUseCase {
    override suspend fun execute(request: DiscoverRequest): Flow<ResultFromApi<DiscoverChallenges>> {
        // The flow completes after its single emit, so collectors see exactly one ResultFromApi
        // each time they collect.
        return flow {
            emit(repository.getChallengesSearch(request))
        }
    }
}
