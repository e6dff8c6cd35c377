/*
 * Fetches whom a user follows from the repository with the params' id, limit and offset, emitting
 * it once per collection.
 */
package com.app.usecase.profile

import com.qp.domain.entities.profile.ProfileParams
import com.qp.domain.repositories.ProfileRepository
import kotlinx.coroutines.flow.flow

class UserFollowingsUseCaseImpl(private val repository: ProfileRepository) : UserFollowingsUseCase{

    override suspend fun execute(params: ProfileParams)=
        flow {
            emit(repository.getUserFollowingList(params.userId, params.limit, params.offset))
        }
}
