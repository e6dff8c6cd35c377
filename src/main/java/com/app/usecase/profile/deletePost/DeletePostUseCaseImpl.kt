/*
 * Deletes content through the profile repository. The call runs only when the returned flow is
 * collected, so calling execute without collecting deletes nothing, and collecting twice repeats
 * the delete.
 */
package com.app.usecase.profile.deletePost

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.repositories.ProfileRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeletePostUseCaseImpl(private val repository: ProfileRepository) : DeletePostUseCase {
    override suspend fun execute(parameters: String): Flow<ResultFromApi<BaseResponse>> {
        return flow {
            emit(repository.deleteContent(parameters))
        }
    }
}
