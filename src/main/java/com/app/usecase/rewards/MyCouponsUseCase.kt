/*
 * Contract that maps rewards paging parameters to a flow carrying the MyCoupons API result.
 */
package com.app.usecase.rewards

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.rewards.MyCoupons
import com.qp.domain.entities.rewards.RewardsParams

import kotlinx.coroutines.flow.Flow

interface MyCouponsUseCase : UseCase<RewardsParams, Flow<ResultFromApi<MyCoupons>>>
