/*
 * Loads one page of available coupons. Each collection of the returned cold flow calls the rewards
 * repository with only the limit and offset from RewardsParams, then emits exactly one result.
 */
package com.app.usecase.rewards

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.rewards.AvailableCoupons
import com.qp.domain.entities.rewards.RewardsParams
import com.qp.domain.repositories.RewardsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AllCouponsListUseCaseImpl(private val rewardsRepository: RewardsRepository) :
    AllCouponsListUseCase {
    override suspend fun execute(parameters: RewardsParams): Flow<ResultFromApi<AvailableCoupons>> {
        return flow {
            emit(
                rewardsRepository.getAllCoupons(
                    parameters.limit, parameters.offset
                )
            )
        }
    }
}
