/*
 * Loads one page of point history from the rewards repository. Nothing runs until the flow is
 * collected, and any exception from the repository reaches the collector rather than being thrown
 * by execute itself.
 */
package com.app.usecase.rewards

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.rewards.PointHistory
import com.qp.domain.entities.rewards.RewardsParams
import com.qp.domain.repositories.RewardsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PointsHistoryUseCaseImpl(private val rewardsRepository: RewardsRepository) :
    PointsHistoryUseCase {
    override suspend fun execute(parameters: RewardsParams): Flow<ResultFromApi<PointHistory>> {
        return flow {
            emit(
                rewardsRepository.getPointHistory(
                    parameters.limit, parameters.offset
                )
            )
        }
    }
}
