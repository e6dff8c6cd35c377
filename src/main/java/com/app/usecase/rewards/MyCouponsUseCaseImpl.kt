/*
 * Loads one page of MyCoupons. Only the limit and offset from RewardsParams reach the repository,
 * and the request runs lazily on each collection of the flow, which emits a single result.
 */
package com.app.usecase.rewards

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.rewards.MyCoupons
import com.qp.domain.entities.rewards.RewardsParams
import com.qp.domain.repositories.RewardsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MyCouponsUseCaseImpl(private val rewardsRepository: RewardsRepository) : MyCouponsUseCase {
    override suspend fun execute(parameters: RewardsParams): Flow<ResultFromApi<MyCoupons>> {
        return flow {
            emit(
                rewardsRepository.getMyCoupons(
                    parameters.limit, parameters.offset
                )
            )
        }
    }
}
