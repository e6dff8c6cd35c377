/*
 * Wraps ProfileRepository.getBlockedUserDetail in a cold Flow that emits exactly one result per
 * collection.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.BlockedUserDetail
import com.qp.domain.repositories.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BlockUserDetailUseCaseImpl(val profileRepository: ProfileRepository):BlockUserDetailUseCase {
    override suspend fun execute(): Flow<ResultFromApi<BlockedUserDetail?>> {
        // The explicit type argument pins the element type to the interface's nullable result.
        return flow<ResultFromApi<BlockedUserDetail?>> {  emit(profileRepository.getBlockedUserDetail())  }
    }

}
