/*
 * Wraps ProfileRepository.deleteAccount in a cold Flow that emits its single result.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.repositories.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteAccountUseCaseImpl(val profileRepository: ProfileRepository) : DeleteAccountUseCase {
    override suspend fun execute(): Flow<ResultFromApi<BaseResponse?>> {
        // Deletion starts only when a collector subscribes, and each new collection calls
        // deleteAccount again.
        return flow {
            emit(profileRepository.deleteAccount())
        }
    }
}
