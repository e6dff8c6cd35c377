/*
 * Redeems a coupon by passing the string parameter unchanged to the rewards repository inside a
 * cold flow. Every collection sends a fresh redeem request and emits its single result.
 */
package com.app.usecase.rewards

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.rewards.GetCouponCode
import com.qp.domain.repositories.RewardsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RedeemCouponUseCaseImpl(private val rewardsRepository: RewardsRepository) :
    RedeemCouponUseCase {
    override suspend fun execute(parameters: String): Flow<ResultFromApi<GetCouponCode>> {
        return flow {
            emit(
                rewardsRepository.redeemCoupon(
                    parameters
                )
            )
        }
    }
}
