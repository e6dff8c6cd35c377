/*
 * Contract that maps rewards paging parameters to a flow carrying one page of point history.
 */
package com.app.usecase.rewards

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.rewards.PointHistory
import com.qp.domain.entities.rewards.RewardsParams

import kotlinx.coroutines.flow.Flow

interface PointsHistoryUseCase : UseCase<RewardsParams, Flow<ResultFromApi<PointHistory>>>
