/*
 * Turns the repository's repost check into a cold flow that passes the params object through
 * unchanged and emits one result.
 */
package com.app.usecase.creator

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.CheckRepostVideoParams
import com.qp.domain.entities.creator.upload.CheckRepostVideo
import com.qp.domain.repositories.CreatorRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckRepostVideoUseCaseImpl(creatorRepository: CreatorRepository) :
    CheckRepostVideoUseCase {

    private val repository = creatorRepository

    override suspend fun execute(params: CheckRepostVideoParams): Flow<ResultFromApi<CheckRepostVideo>> {
        return flow {
            // Each new collection calls the repository again instead of reusing an earlier
            // emission.
            emit(repository.checkIsVideoReposted(params))
        }
    }
}
