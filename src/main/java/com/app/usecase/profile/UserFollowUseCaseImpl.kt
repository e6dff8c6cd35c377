/*
 * Forwards the request unchanged to the repository; the follow call runs on each collection, not
 * when execute returns.
 */
package com.app.usecase.profile

import com.qp.domain.entities.profile.UserFollowReqDto
import com.qp.domain.repositories.ProfileRepository
import kotlinx.coroutines.flow.flow

class UserFollowUseCaseImpl(private val repository: ProfileRepository) :UserFollowUseCase{

    override suspend fun execute(request: UserFollowReqDto) = flow {
        emit(repository.userFollow(request))
    }

}
