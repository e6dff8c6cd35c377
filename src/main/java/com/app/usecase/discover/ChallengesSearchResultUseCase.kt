/*
 * Declares a use case that searches challenges for a DiscoverRequest and returns
 * DiscoverChallenges results as a flow.
 */
package com.app.usecase.discover

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.discover.challenges.DiscoverChallenges
import kotlinx.coroutines.flow.Flow

interface ChallengesSearchResultUseCase :
    UseCase<DiscoverRequest, Flow<ResultFromApi<DiscoverChallenges>>>
