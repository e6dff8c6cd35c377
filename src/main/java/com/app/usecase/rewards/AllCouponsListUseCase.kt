/*
 * Contract that maps rewards paging parameters to a flow carrying one page of available coupons.
 */
package com.app.usecase.rewards

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.rewards.AvailableCoupons
import com.qp.domain.entities.rewards.RewardsParams

import kotlinx.coroutines.flow.Flow

interface AllCouponsListUseCase : UseCase<RewardsParams, Flow<ResultFromApi<AvailableCoupons>>>
