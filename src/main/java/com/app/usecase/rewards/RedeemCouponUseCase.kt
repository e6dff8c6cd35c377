/*
 * Contract that takes a string and yields a flow with the GetCouponCode API result.
 */
package com.app.usecase.rewards

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.rewards.GetCouponCode

import kotlinx.coroutines.flow.Flow

interface RedeemCouponUseCase : UseCase<String, Flow<ResultFromApi<GetCouponCode>>>
