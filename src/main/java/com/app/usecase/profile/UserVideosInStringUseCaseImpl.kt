/*
 * Requests a user's video list as a string from the repository, passing id, limit and offset, and
 * emits that result unchanged.
 */
package com.app.usecase.profile

import com.qp.domain.entities.profile.ProfileParams
import com.qp.domain.repositories.ProfileRepository
import kotlinx.coroutines.flow.flow

class UserVideosInStringUseCaseImpl(private val repository: ProfileRepository) : UserVideosInStringUseCase {

    override suspend fun execute(params: ProfileParams)=
        flow {
            emit(repository.getUserVideoListInString(params.userId, params.limit, params.offset))
        }
}
