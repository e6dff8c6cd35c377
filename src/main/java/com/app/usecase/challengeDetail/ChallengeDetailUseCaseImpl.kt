/*
 * Turns a repository call into a cold Flow. The repository fetch runs only when the flow is
 * collected, and its single ResultFromApi value is emitted as is.
 */
package com.app.usecase.challengeDetail

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.challengeDetail.ChallengeDetailList
import com.qp.domain.entities.challengeDetail.ChallengeDetailParams
import com.qp.domain.repositories.ChallengeDetailRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChallengeDetailUseCaseImpl(
    private val challengeDetailRepository: ChallengeDetailRepository
) : ChallengeDetailUseCase {
    override suspend fun execute(input: ChallengeDetailParams): Flow<ResultFromApi<ChallengeDetailList>> = flow {
        // The hashtagId, limit and offset values are not checked here before the call.
        emit(challengeDetailRepository.getChallengeDetail(input.hashtagId, input.limit, input.offset))
    }
}
