/*
 * Sends a forgot password request by forwarding the string input to
 * ProfileRepository.forgotPassword and emitting its result.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.repositories.ProfileRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ProfileForgotPasswordUseCaseImpl(private val profileRepository: ProfileRepository) :
    ProfileForgotPasswordUseCase {

    override suspend fun execute(input: String): Flow<ResultFromApi<BaseResponse>> {
        // Every collection of this cold flow sends the request again, so a single collection sends
        // exactly one request.
        return flow {
            emit(profileRepository.forgotPassword(input))
        }
    }
}
