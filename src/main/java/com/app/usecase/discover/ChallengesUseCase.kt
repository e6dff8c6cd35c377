/*
 * Declares a challenges use case with the same request and DiscoverChallenges result types as
 * ChallengesSearchResultUseCase.
 */
package com.app.usecase.discover

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.discover.challenges.DiscoverChallenges
import kotlinx.coroutines.flow.Flow

interface ChallengesUseCase :
    UseCase<DiscoverRequest, Flow<ResultFromApi<DiscoverChallenges>>>
