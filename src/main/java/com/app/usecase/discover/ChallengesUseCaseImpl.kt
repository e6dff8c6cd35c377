/*
 * Wraps the repository's challenges lookup in a cold single-item flow, so nothing is fetched until
 * a collector subscribes.
 */
package com.app.usecase.discover

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.discover.challenges.DiscoverChallenges
import com.qp.domain.repositories.DiscoverRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChallengesUseCaseImpl constructor(
    private val discoverRepository: DiscoverRepository
) :
    ChallengesUseCase {

    override suspend fun execute(
        request: DiscoverRequest
    ): Flow<ResultFromApi<DiscoverChallenges>> {
        // Each collection runs getChallenges again, and any exception it throws reaches the
        // collector, not execute.
        return flow {
            emit(
                discoverRepository.getChallenges(
                    request
                )
            )
        }
    }
}
