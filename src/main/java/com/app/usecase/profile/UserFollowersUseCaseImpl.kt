/*
 * Fetches a user's followers from the repository using the id, limit and offset from the params,
 * emitting the single result.
 */
package com.app.usecase.profile

import com.qp.domain.entities.profile.ProfileParams
import com.qp.domain.repositories.ProfileRepository
import kotlinx.coroutines.flow.flow

class UserFollowersUseCaseImpl(private val repository: ProfileRepository) : UserFollowersUseCase {

    override suspend fun execute(params: ProfileParams) = flow {
        emit(repository.getUserFollowersList(params.userId, params.limit, params.offset))
    }
}
