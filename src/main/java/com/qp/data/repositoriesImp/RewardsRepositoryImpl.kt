/*
 * Fetches reward data (all coupons, the user's coupons and point history) and redeems coupons
 * through RewardApi, turning each NetworkResponse into a domain ResultFromApi. Every method takes
 * the same path: call the API, map a successful body with its mapper, wrap the mapped entity in a
 * new Success, then pass it through toResult and flatten. Failures skip mapping and go straight to
 * toResult. The class holds only the API and dispatcher and shares no other state between calls.
 */
package com.qp.data.repositoriesImp

import com.qp.data.mappers.rewards.AllCouponsListMapper
import com.qp.data.mappers.rewards.GetCouponCodeMapper
import com.qp.data.mappers.rewards.MyCouponsMapper
import com.qp.data.mappers.rewards.PointHistoryMapper
import com.qp.data.network.api.RewardApi
import com.qp.data.network.response.NetworkResponse
import com.qp.data.network.response.toResult
import com.qp.domain.ResultFromApi
import com.qp.domain.flatten
import com.qp.domain.entities.rewards.AvailableCoupons
import com.qp.domain.entities.rewards.GetCouponCode
import com.qp.domain.entities.rewards.MyCoupons
import com.qp.domain.entities.rewards.PointHistory
import com.qp.domain.repositories.RewardsRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher is never used directly here; it is only handed to each mapper's map call.
 */
class RewardsRepositoryImpl(
    private val rewardApi: RewardApi,
    private val coroutineDispatcher: CoroutineDispatcher
) : RewardsRepository {

    override suspend fun getAllCoupons(
        limit: Int,
        offset: Int
    ): ResultFromApi<AvailableCoupons> {
        // limit and offset reach the API unchanged, with no range check in this class.
        return when (val response = rewardApi.getAllCouponsList(limit, offset)) {
            is NetworkResponse.Success -> {
                // Map the DTO and keep the original status code and headers
                val apiResponse = AllCouponsListMapper.map(response.value, coroutineDispatcher)
                // Wrapping the mapped value in a fresh Success lets toResult produce a result
                // typed to the domain entity instead of the DTO.
                NetworkResponse.Success(response.statusCode, response.headers, apiResponse).toResult().flatten()
            }
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun getMyCoupons(limit: Int, offset: Int): ResultFromApi<MyCoupons> {
        // Same success and failure handling as getAllCoupons, using MyCouponsMapper.
        return when (val response = rewardApi.getMyCoupons(limit, offset)) {
            is NetworkResponse.Success -> {
                val apiResponse = MyCouponsMapper.map(response.value, coroutineDispatcher)
                NetworkResponse.Success(response.statusCode, response.headers, apiResponse).toResult().flatten()
            }
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun getPointHistory(limit: Int, offset: Int): ResultFromApi<PointHistory> {
        return when (val response = rewardApi.getPointHistory(limit, offset)) {
            is NetworkResponse.Success -> {
                val apiResponse = PointHistoryMapper.map(response.value, coroutineDispatcher)
                NetworkResponse.Success(response.statusCode, response.headers, apiResponse).toResult().flatten()
            }
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    /**
     * couponId is passed as given, so an empty or unknown id is left for the API to reject.
     */
    override suspend fun redeemCoupon(couponId: String): ResultFromApi<GetCouponCode> {
        return when (val response = rewardApi.redeemCoupon(couponId)) {
            is NetworkResponse.Success -> {
                val apiResponse = GetCouponCodeMapper.map(response.value, coroutineDispatcher)
                NetworkResponse.Success(response.statusCode, response.headers, apiResponse).toResult().flatten()
            }
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }
}
