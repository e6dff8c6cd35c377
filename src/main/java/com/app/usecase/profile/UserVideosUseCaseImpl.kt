/*
 * Fetches one page of a user's video list as a cold flow: each collection calls the profile
 * repository once with the user id, limit and offset, then emits that single result.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.ProfileParams
import com.qp.domain.entities.profile.UserVideos
import com.qp.domain.repositories.ProfileRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserVideosUseCaseImpl(private val repository: ProfileRepository) : UserVideosUseCase {
    override suspend fun execute(parameters: ProfileParams): Flow<ResultFromApi<UserVideos>> {
        return flow {
            emit(
                repository.getUserVideoList(
                    parameters.userId, parameters.limit, parameters.offset
                )
            )
        }
    }
}
