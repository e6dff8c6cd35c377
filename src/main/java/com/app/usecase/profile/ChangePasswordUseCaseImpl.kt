/*
 * Forwards the ChangePasswordReqDto unchanged to ProfileRepository.changePassword inside a cold
 * Flow that emits once.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.profile.ChangePasswordReqDto
import com.qp.domain.repositories.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChangePasswordUseCaseImpl(val profileRepository: ProfileRepository): ChangePasswordUseCase {

    override suspend fun execute(input: ChangePasswordReqDto): Flow<ResultFromApi<BaseResponse?>> {
        // Calling execute alone changes nothing, because the repository call happens on
        // collection, once per collector.
        return flow {
            emit(profileRepository.changePassword(input))
        }
    }

}
