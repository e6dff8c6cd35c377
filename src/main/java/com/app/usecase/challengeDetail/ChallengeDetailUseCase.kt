/*
 * Binds the generic UseCase contract to challenge-detail lookups: ChallengeDetailParams go in, and
 * a Flow wrapping the API result for a ChallengeDetailList comes out.
 */
package com.app.usecase.challengeDetail

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.challengeDetail.ChallengeDetailList
import com.qp.domain.entities.challengeDetail.ChallengeDetailParams
import kotlinx.coroutines.flow.Flow

interface ChallengeDetailUseCase : UseCase<ChallengeDetailParams, Flow<ResultFromApi<ChallengeDetailList>>>
