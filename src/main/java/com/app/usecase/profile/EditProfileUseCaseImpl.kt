/*
 * Implements profile editing by forwarding the request unchanged to ProfileRepository.editProfile
 * and emitting its one result.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.EditProfileReqDto
import com.qp.domain.entities.profile.UserProfile
import com.qp.domain.repositories.ProfileRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class EditProfileUseCaseImpl(private val profileRepository: ProfileRepository) :
    EditProfileUseCase {

    override suspend fun execute(input: EditProfileReqDto): Flow<ResultFromApi<UserProfile>> {
        // As a cold flow, the repository call waits for collection, and collecting twice repeats
        // the edit request.
        return flow {
            emit(profileRepository.editProfile(input))
        }
    }
}
