/*
 * Forwards the BlockUserReqDto unchanged to ProfileRepository.blockUser inside a cold Flow that
 * emits once.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.profile.BlockUserReqDto
import com.qp.domain.repositories.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BlockUserUseCaseImpl(val profileRepository: ProfileRepository):BlockUserUseCase {

    override suspend fun execute(input: BlockUserReqDto): Flow<ResultFromApi<BaseResponse?>> {
        // The block request is sent only when the Flow is collected, so collecting twice sends it
        // twice.
        return flow {
            emit(profileRepository.blockUser(input))
        }
    }

}
